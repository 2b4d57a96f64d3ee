/*
 * Presents the confirmed-order screen for one deal and its order. On load it passes the deal to
 * the view. As the toolbar handler it shows up navigation and the deal title, and it goes back on
 * the home item. checkout replaces the back stack so the user lands on the order's voucher.
 */
package ca.gartetor.app.presentation.orders;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import architect.NavigationChain;

import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.orders.stackable.MyOrdersStackable;
import ca.gartetor.app.presentation.orders.vouchers.stackable.VoucherViewStackable;

public class ConfirmedOrderPresenter extends AbstractPresenter<ConfirmedOrderView>
        implements SetupToolbarHandler {

    private Deal mDeal;
    private Order mOrder;

    public ConfirmedOrderPresenter(
            RootActivityPresenter rootActivityPresenter,
            Deal deal,
            Order order
    ) {
        super(rootActivityPresenter);
        mDeal = deal;
        mOrder = order;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        getView().init(mDeal);

    }

    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        // This presenter is passed as the SetupToolbarHandler, so its setupToolbarMenu and
        // onOptionsItemSelected are the ones applied to the toolbar.
        mRootActivityPresenter.resetMenu(this);
    }

    public void checkout() {
        // The stack becomes root, then orders list, then voucher, so going back from the voucher
        // reaches the orders list and not this confirmation.
        NavigationChain navigationChain = new NavigationChain()
                .backToRoot()
                .push(new MyOrdersStackable())
                .push(new VoucherViewStackable(mDeal, mOrder))
        ;
        navigateChain(navigationChain);
    }

    @Override
    public void setupToolbarMenu(ActionBar actionBar, MenuInflater inflater, Menu menu) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        mRootActivityPresenter.setToolbarTitle(mDeal.getTitle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here; any other id returns false so other handlers can
        // process it.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                break;
            default:
                result = false;
        }

        return result;
    }
}
