/*
 * Presenter for the dashboard screen that holds the tabs. It sets up the toolbar through the root
 * presenter: back arrow and the dashboard title. The home button goes back. It keeps the
 * OrderManager that the tab presenters fetch through getOrderManager. Loading-view calls are
 * passed straight to the root presenter.
 */
package ca.gartetor.app.presentation.dashboard;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import ca.gartetor.app.R;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.custom.LoadingView;

public class MyDashboardPresenter extends AbstractPresenter<MyDashboardView> implements SetupToolbarHandler {

    private final OrderManager mOrderManager;

    public MyDashboardPresenter(RootActivityPresenter rootActivityPresenter, OrderManager orderManager) {
        super(rootActivityPresenter);
        mOrderManager = orderManager;
    }

    @Override
    public void onViewAttachedToWindow() {
    }

    /**
     * Installs the toolbar before resetting the menu, so the menu setup that follows, including
     * setupToolbarMenu on this handler, acts on this screen's toolbar.
     */
    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
    }

    @Override
    public void setupToolbarMenu(ActionBar actionBar, MenuInflater menuInflater, Menu menu) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        mRootActivityPresenter.setToolbarTitle(
                getString(R.string.screen_dashboard));

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean toReturn = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                toReturn = true;
                break;
        }

        return toReturn;
    }

    /**
     * Tab presenters read the shared OrderManager through this getter instead of having their own.
     */
    public OrderManager getOrderManager() {
        return mOrderManager;
    }

    @Override
    public void showLoadingView() {
        mRootActivityPresenter.showLoadingView();
    }

    @Override
    public void hideLoadingView(LoadingView.LoadingCallback callback) {
        mRootActivityPresenter.hideLoadingView(callback);
    }
}
