/*
 * Drives the tabbed deal list screen: it installs the deals toolbar menu when its view is
 * attached, turns search queries and sweet/savoury sub filter choices into extras on the
 * activity's intent, and then asks the view to reload its tabs. Menu items and the map button lead
 * to other screens. The filter state lives on the activity's intent under the search action name
 * and ACTION_FLAVOUR_SEARCH, which MapDealsPresenter sets and clears under the same keys. It also
 * receives the payment information result and creates the order for the chosen deal and quantity
 * before showing the confirmed order.
 */
package ca.gartetor.app.presentation.deals;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import architect.ReceivesResult;

import ca.gartetor.app.R;
import ca.gartetor.app.business.Result;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.OrderManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.model.Order;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.custom.LoadingView;
import ca.gartetor.app.presentation.deals.deal_view.DealViewView;
import ca.gartetor.app.presentation.deals.stackable.MapDealsStackable;
import ca.gartetor.app.presentation.orders.stackable.ConfirmedOrderStackable;
import ca.gartetor.app.presentation.orders.stackable.MyOrdersStackable;
import ca.gartetor.app.presentation.settings.personal_information.PaymentInformationView;
import ca.gartetor.app.presentation.settings.stackable.SettingsStackable;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import timber.log.Timber;

/**
 * Presenter of {@link ListDealsView}: handles the deals toolbar, search and sub filter, and
 * creates the order once the payment information has been confirmed.
 *
 * @see ListDealsView
 */
public class ListDealsPresenter extends AbstractPresenter<ListDealsView> implements ReceivesResult<Result>, SetupToolbarHandler {
    /**
     * Intent extra key for the sub filter. The suffix is appended to the class name with no
     * separator, giving
     * "ca.gartetor.app.presentation.deals.ListDealsPresenterACTION_SEARCH_SUBFILTER".
     */
    public static final String ACTION_FLAVOUR_SEARCH = ListDealsPresenter.class.getName() + "ACTION_SEARCH_SUBFILTER";
    private DealManager mDealManager;
    private OrderManager mOrderManager;

    public ListDealsPresenter(RootActivityPresenter rootActivityPresenter, DealManager dealManager, OrderManager orderManager) {
        super(rootActivityPresenter);
        mDealManager = dealManager;
        mOrderManager = orderManager;
    }

    @Override
    public void onViewAttachedToWindow() {
        // Exit full screen mode.
        mRootActivityPresenter.exitFullScreenMode();
    }

    /**
     * Sets up a toolbar with the deals menu in the parent.
     *
     * @param toolbar The parent's toolbar.
     */
    public void resetMenu(Toolbar toolbar) {
        mRootActivityPresenter.setupToolbar(toolbar);
        // Passes this presenter as the handler whose setupToolbarMenu and onOptionsItemSelected
        // build and answer the deals menu.
        mRootActivityPresenter.resetMenu(this);

        // Make status bar tinted orange again
        mRootActivityPresenter.setStatusBarColor(R.color.theme_base_orange);
    }

    @Override
    public void setupToolbarMenu(ActionBar supportActionBar, MenuInflater menuInflater, Menu menu) {

        supportActionBar.setTitle(getResources().getString(R.string.menu_search_deals_label));
        menuInflater.inflate(R.menu.menu_deals, menu);
        MenuItem searchActionMenuItem = menu.findItem(R.id.menu_deals_search);
        // The search item's action view is cast to the support SearchView, so the menu resource
        // must declare that class for this item.
        SearchView searchView = (SearchView) searchActionMenuItem.getActionView();

        // Set iconified to false; it will be always visible
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query is stored on the activity's intent under the standard search action
                // name instead of being handed to the view, and loadTabsContent then reloads the
                // tabs. Returning false leaves the SearchView to its default handling.
                mRootActivityPresenter.getActivity().getIntent().putExtra("android.intent.action.SEARCH", query);
                getView().loadTabsContent();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        MenuItemCompat.OnActionExpandListener expandListener = new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {

                // Expanding search replaces the tab strip with the sweet/savoury filter radio
                // group.
                getView().displaySubFilter();
                return true; // Return true to expand action view
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Both the query and the sub filter are removed before the reload, so collapsing
                // search returns the tabs to unfiltered content.
                mRootActivityPresenter.getActivity().getIntent().removeExtra("android.intent.action.SEARCH");
                mRootActivityPresenter.getActivity().getIntent().removeExtra(ACTION_FLAVOUR_SEARCH);
                getView().hideSubFilter();
                getView().loadTabsContent();
                return true; // Return true to collapse action view
            }
        };

        MenuItemCompat.setOnActionExpandListener(searchActionMenuItem, expandListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the orders and settings items are handled here; any other id returns false so the
        // caller can handle it.
        boolean isMenuHandled = true;

        switch (item.getItemId()) {
            case R.id.menu_deals_orders:
                navigateForward(new MyOrdersStackable());
                break;
            case R.id.menu_deals_settings:
                navigateForward(new SettingsStackable());
                break;
            default:
                isMenuHandled = false;
        }

        return isMenuHandled;
    }

    /**
     * The user clicked on the map icon to display the deals on a map. Will navigate the user to
     * {@link MapDealsStackable}.
     */
    public void mapClick() {
        showLoadingView();

        navigateForward(new MapDealsStackable());
    }

    @Override
    public void goBack() {
        mRootActivityPresenter.moveTaskToBackground();

        super.goBack();
    }

    public DealManager getDealManager() {
        return mDealManager;
    }

    /**
     * null clears the filter (All), false is Sweet and true is Savoury, as sent by ListDealsView.
     * A set value is stored as the string "true" or "false", so anything reading the extra gets a
     * String, not a boolean.
     */
    public void subFilter(Boolean filter) {
        if (filter == null) {
            mRootActivityPresenter.getActivity().getIntent().removeExtra(ACTION_FLAVOUR_SEARCH);
        } else {
            mRootActivityPresenter.getActivity().getIntent().putExtra(ACTION_FLAVOUR_SEARCH, Boolean.toString(filter));
        }
        getView().loadTabsContent();

    }

    @Override
    public void onReceivedResult(Result result) {
        // Acts only on an OK result coming from PaymentInformationView; all other results are
        // ignored.
        if (result.getViewTag().equals(PaymentInformationView.TAG) && result.isOk()) {
            mRootActivityPresenter.showLoadingView();
            // The bundle must hold the deal as a Parcelable under DealViewView.DEAL_ID and the
            // quantity as an int under QUANTITY_ID; a missing quantity reads as 0.
            final Deal deal = result.getBundle().getParcelable(DealViewView.DEAL_ID);
            mOrderManager.createOrder(deal, result.getBundle().getInt(DealViewView.QUANTITY_ID), new FunctionCallback<Order>() {
                @Override
                public void done(final Order object, final ParseException e) {
                    // Navigation waits until the loading view has finished hiding. If the call
                    // fails, only the error is logged and the user stays on this screen.
                    mRootActivityPresenter.hideLoadingView(new LoadingView.LoadingCallback() {
                        @Override
                        public void doneLoading() {
                            if (e != null) {
                                Timber.e(e, "Error creating order");
                            } else {
                                navigateForward(new ConfirmedOrderStackable(deal, object));
                            }
                        }
                    });
                }
            });
        }
    }
}
