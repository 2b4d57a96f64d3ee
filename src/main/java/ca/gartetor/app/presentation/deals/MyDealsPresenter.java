/*
 * Drives the My Deals screen. On attach it leaves full-screen mode, and resetMenu gives the root
 * activity presenter the toolbar, registers this presenter as the toolbar handler and sets an
 * orange status bar. The handler callbacks title the bar, inflate the deals menu and turn its
 * three items into forward navigation, and the new-deal button also navigates forward. Back sends
 * the task to the background before the base back handling runs.
 */
package ca.gartetor.app.presentation.deals;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import ca.gartetor.app.R;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.dashboard.stackable.MyDashboardStackable;
import ca.gartetor.app.presentation.deals.new_deal.stackable.NewDealStackable;
import ca.gartetor.app.presentation.settings.stackable.SettingsStackable;
import ca.gartetor.app.presentation.transactions.stackable.MyTransactionsStackable;

public class MyDealsPresenter extends AbstractPresenter<MyDealsView>
        implements SetupToolbarHandler {

    private DealManager mDealManager;


    public MyDealsPresenter(RootActivityPresenter rap, DealManager dm) {
        super(rap);
        mDealManager = dm;
    }

    @Override
    public void onViewAttachedToWindow() {
        mRootActivityPresenter.exitFullScreenMode();
    }

    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        // Registers this presenter, which implements SetupToolbarHandler, as the handler for the
        // toolbar menu.
        mRootActivityPresenter.resetMenu(this);
        mRootActivityPresenter.setStatusBarColor(R.color.theme_base_orange);
    }


    @Override
    public void setupToolbarMenu(ActionBar actionBar, MenuInflater menuInflater, Menu menu) {
        actionBar.setDisplayShowTitleEnabled(true);
        mRootActivityPresenter.setToolbarTitle(getString(R.string.my_deals));
        menuInflater.inflate(R.menu.menu_my_deals, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean valid = true;
        switch (item.getItemId()) {
            case R.id.menu_my_deals_transactions:
                navigateForward(new MyTransactionsStackable());
                break;
            case R.id.menu_my_deals_dashboard:
                navigateForward(new MyDashboardStackable());
                break;
            case R.id.menu_my_deals_settings:
                navigateForward(new SettingsStackable());
                break;
            default:
                valid = false;
                break;
        }
        return valid;
    }


    public void newDealClick() {
        navigateForward(new NewDealStackable(null, null, 0));
    }

    @Override
    public void goBack() {
        mRootActivityPresenter.moveTaskToBackground();
        super.goBack();
    }

    /**
     * Returns the manager given at construction, which nothing in this class replaces.
     */
    public DealManager getDealManager() {
        return mDealManager;
    }


}
