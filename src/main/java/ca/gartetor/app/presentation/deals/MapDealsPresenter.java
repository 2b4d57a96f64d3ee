/*
 * Drives the map deal screen with the same toolbar behaviour as ListDealsPresenter. It installs
 * the deals menu, stores search queries and sweet/savoury sub filter choices as extras on the
 * activity's intent, asks the view to reload, and sends the orders item, the settings item and the
 * list button to other screens. The filter uses ListDealsPresenter.ACTION_FLAVOUR_SEARCH as its
 * key, so both screens set and clear the same extras on the activity's intent. Unlike the list
 * presenter, it does not receive results or create orders.
 */
package ca.gartetor.app.presentation.deals;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import ca.gartetor.app.R;
import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.SetupToolbarHandler;
import ca.gartetor.app.presentation.deals.stackable.ListDealsStackable;
import ca.gartetor.app.presentation.orders.stackable.MyOrdersStackable;
import ca.gartetor.app.presentation.settings.stackable.SettingsStackable;

/**
 * Presenter of {@link MapDealsView}: handles the deals toolbar, search and sub filter.
 *
 * @see MapDealsView
 */
public class MapDealsPresenter extends AbstractPresenter<MapDealsView> implements SetupToolbarHandler {
    private DealManager mDealManager;

    public MapDealsPresenter(RootActivityPresenter rootActivityPresenter, DealManager dealManager) {
        super(rootActivityPresenter);
        mDealManager = dealManager;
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
        // The cast requires the menu resource to declare the support SearchView as this item's
        // action view.
        SearchView searchView = (SearchView) searchActionMenuItem.getActionView();

        // Set iconified to false; it will be always visible
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query goes onto the activity's intent under the standard search action name,
                // where the list screen stores it too, and the view then reloads. Returning false
                // leaves the SearchView to its default handling.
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

                getView().displaySubFilter();
                return true; // Return true to expand action view
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Both the query and the shared sub filter extra are removed before the reload, so
                // collapsing search also clears a filter chosen on the list screen.
                mRootActivityPresenter.getActivity().getIntent().removeExtra("android.intent.action.SEARCH");
                mRootActivityPresenter.getActivity().getIntent().removeExtra(ListDealsPresenter.ACTION_FLAVOUR_SEARCH);
                getView().hideSubFilter();
                getView().loadTabsContent();
                return true; // Return true to collapse action view
            }
        };

        MenuItemCompat.setOnActionExpandListener(searchActionMenuItem, expandListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the orders and settings items are handled; any other id returns false so the caller
        // can handle it.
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
     * null removes the filter. A value is stored as the string "true" or "false" under the key
     * owned by ListDealsPresenter, the same encoding the list screen uses.
     */
    public void subFilter(Boolean filter) {
        if (filter == null) {
            mRootActivityPresenter.getActivity().getIntent().removeExtra(ListDealsPresenter.ACTION_FLAVOUR_SEARCH);
        } else {
            mRootActivityPresenter.getActivity().getIntent().putExtra(ListDealsPresenter.ACTION_FLAVOUR_SEARCH, Boolean.toString(filter));
        }
        getView().loadTabsContent();
    }


    /**
     * Opens the list screen. Unlike ListDealsPresenter.mapClick, this shows no loading view first.
     */
    public void listClick() {
        navigateForward(new ListDealsStackable());
    }


    public DealManager getDealManager() {
        return mDealManager;
    }
}
