/*
 * Presenter for the tabbed transactions screen. It keeps an OrderManager for other code to fetch
 * through getOrderManager, and drives the shared toolbar through the root activity presenter. The
 * view calls resetMenu with its toolbar once attached. That call hands the toolbar over and
 * registers this object as the menu handler, so its setupToolbarMenu and onOptionsItemSelected
 * answer for the toolbar from then on.
 */
package ca.gartetor.app.presentation.transactions;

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

public class MyTransactionsPresenter extends AbstractPresenter<MyTransactionsView> implements SetupToolbarHandler {
    private final OrderManager mOrderManager;

    public MyTransactionsPresenter(
            RootActivityPresenter rootPresenter,
            OrderManager orderManager
    ) {
        super(rootPresenter);

        mOrderManager = orderManager;
    }

    @Override
    public void onViewAttachedToWindow() {

    }

    public OrderManager getOrderManager() {
        return mOrderManager;
    }

    /**
     * Order matters: the root presenter gets the toolbar first, and only then is this presenter
     * registered as the handler for its menu.
     */
    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
    }

    @Override
    public void setupToolbarMenu(
            ActionBar actionBar,
            MenuInflater inflater,
            Menu menu
    ) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        mRootActivityPresenter.setToolbarTitle(getString(R.string.screen_transactions));
    }

    /**
     * Only the home (up) button is handled: it navigates back and returns true to consume the
     * event, while any other item returns false and is left to other handlers.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();

                return true;
        }

        return false;
    }
}
