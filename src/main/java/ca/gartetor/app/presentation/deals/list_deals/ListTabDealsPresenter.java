/*
 * Presents one tab of nearby deals. Each load reads the search text and a store-filter flag from
 * the activity's intent, refreshes the device location, and asks DealManager for the page at the
 * current offset, in pages of ten. When no location is known, an empty result goes through the
 * same callback and the no-location view is shown. Clicks open the deal's detail screen, and right
 * swipes show a confirmation dialog.
 */
package ca.gartetor.app.presentation.deals.list_deals;

import android.content.Intent;
import android.location.Location;

import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.business.managers.TaxManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.AbstractLoadablePresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.DealsListAdapter;
import ca.gartetor.app.presentation.deals.ListDealsPresenter;
import ca.gartetor.app.presentation.deals.deal_view.stackable.DealViewStackable;
import ca.gartetor.app.presentation.orders.stackable.ConfirmDialogStackable;
import ca.gartetor.app.utils.TabView;

import java.util.ArrayList;
import java.util.List;

public class ListTabDealsPresenter extends AbstractLoadablePresenter<ListTabDealsView> implements DealsListAdapter.DealSwipeListener, TabView {

    private final DealManager mDealManager;
    private TaxManager mTaxManager;
    private GoogleApiManager mGoogleApiManager;
    private Location mCurrentLocation;
    /**
     * Passed unchanged to DealManager.getDeals on every load to choose which kind of deals this
     * tab requests.
     */
    private Boolean mGrocery;

    public ListTabDealsPresenter(RootActivityPresenter rootActivityPresenter,
                             ListDealsPresenter parent,
                             GoogleApiManager googleApiManager,
                             TaxManager taxiManager,
                             Boolean grocery) {
        super(rootActivityPresenter, parent);
        mDealManager = parent.getDealManager();
        mTaxManager = taxiManager;
        mGoogleApiManager = googleApiManager;
        // Looked up once here so that ListTabDealsView can read getCurrentLocation in its
        // constructor, before any load has run.
        mCurrentLocation = googleApiManager.currentLocation(rootActivityPresenter.getActivity());
        mGrocery = grocery;
        // Each request asks for at most ten deals.
        setLoadLimit(10);
    }


    @Override
    public void loadData() {
        String searchFlavour = mRootActivityPresenter.getActivity().getIntent().getStringExtra(Intent.ACTION_SEARCH);
        // Boolean.valueOf gives true only for "true" in any letter case, and false for any other
        // text; an absent extra stays null instead of false.
        String businessName = mRootActivityPresenter.getActivity().getIntent().getStringExtra(ListDealsPresenter.ACTION_FLAVOUR_SEARCH);
        Boolean flavourInStore;

        if(businessName != null){
            flavourInStore = Boolean.valueOf(businessName);
        } else {
            flavourInStore = null;
        }
        // Refreshed on every load, so a location that becomes available after construction is
        // picked up by the next load or refresh.
        mCurrentLocation = mGoogleApiManager.currentLocation(mRootActivityPresenter.getActivity());
        final FindCallback<Deal> findCallback = new FindCallback<Deal>() {

            @Override
            public void onLoadSuccess(List<Deal> objects) {
                // On success this callback only hides the no-location view; the loaded deals are
                // handled through the FindCallback base.
                ListTabDealsPresenter.this.getView().hideNoLocation();
            }
        };
        if (mCurrentLocation != null) {
            mDealManager.getDeals(mGrocery, flavourInStore, searchFlavour, mCurrentLocation,
                    null, null, getOffset(), true, findCallback);
        }else{
            // An empty list goes through the same callback as a real result, and then the
            // no-location view is shown.
            findCallback.onSuccess(new ArrayList<Deal>());
            getView().showNoLocation();
        }
    }

    public Location getCurrentLocation() {
        return mCurrentLocation;
    }

    @Override
    public void onClick(Deal deal) {
        navigateForward(new DealViewStackable(deal, false));
    }

    @Override
    public void onLeftSwipe(Deal deal) {

    }

    @Override
    public void onRightSwipe(Deal deal) {
        // A right swipe shows a confirmation dialog for the deal over the current screen instead
        // of navigating forward.
        navigateShow(new ConfirmDialogStackable(deal, 1));
    }

    @Override
    public void showEmptyView() {
        getView().showEmptyView();
    }

    @Override
    public void onPageSelected(int position) {
        // Tracks the screen every time this tab becomes the selected page.
        trackScreen();
    }
}
