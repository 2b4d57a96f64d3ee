/*
 * Drives the my-orders screen's toolbar and navigation through the root activity presenter. On
 * attach it leaves full-screen mode. resetMenu installs the given toolbar, registers this as its
 * menu handler and sets the orange status bar. setupToolbarMenu then shows the up arrow and the
 * title, and the up arrow leads back to the root screen. It also holds the OrderManager passed in
 * at construction.
 */
package ca.gartetor.app.presentation.orders;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import architect.NavigationChain;

import ca.gartetor.app.R;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;

public class MyOrdersPresenter extends AbstractPresenter<MyOrdersView> implements SetupToolbarHandler {

    private OrderManager mOrderManager;

    public MyOrdersPresenter(RootActivityPresenter rootActivityPresenter,
                             OrderManager orderManager) {
        super(rootActivityPresenter);
        mOrderManager = orderManager;
    }

    @Override
    public void onViewAttachedToWindow() {
        mRootActivityPresenter.exitFullScreenMode();
    }

    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        mRootActivityPresenter.resetMenu(this);
        mRootActivityPresenter.setStatusBarColor(R.color.theme_base_orange);
    }

    @Override
    public void setupToolbarMenu(ActionBar actionBar,
                                 MenuInflater inflater, Menu menu) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        mRootActivityPresenter.setToolbarTitle(getString(R.string.screen_my_orders_title));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as handled so only the default branch needs to change it.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                break;
            default:
                // Returning false for any other item leaves it for other handlers.
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public void goBack() {
        // Goes back to the root of the navigation chain, not one step back.
        navigateChain(new NavigationChain().backToRoot());
    }

    public OrderManager getOrderManager() {
        return mOrderManager;
    }
}
