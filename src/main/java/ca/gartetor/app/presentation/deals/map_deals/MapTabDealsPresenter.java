/*
 * Drives the map tab of deals. It reads the device location once at construction and keeps the
 * visible map corners set by the cluster manager. On each loadData it asks the deal manager for
 * deals within those corners, filtered by the search query and flavour taken from the activity's
 * intent. Without a location it hands the callback an empty list and shows a no-location notice.
 * Marker taps turn a cluster or a single deal into a list shown in the marker dialog, and the
 * selected page decides which loaded deals getSelectedDeal returns.
 */
package ca.gartetor.app.presentation.deals.map_deals;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import ca.gartetor.app.business.managers.DealManager;
import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.AbstractLoadablePresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.ListDealsPresenter;
import ca.gartetor.app.presentation.deals.MapDealsPresenter;
import ca.gartetor.app.presentation.deals.map_deals.stackable.DealMarkerDialogStackable;
import ca.gartetor.app.utils.TabView;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapTabDealsPresenter extends AbstractLoadablePresenter<MapTabDealsView> implements TabView {

    private GoogleApiManager mGoogleApiManager;
    private int mPosition = 0;
    private final DealManager mDealManager;
    private Location mLocation;
    private Location mSouthwest;
    private Location mNortheast;

    public MapTabDealsPresenter(RootActivityPresenter rootActivityPresenter,
                                MapDealsPresenter dealPresenter,
                                GoogleApiManager googleApiManager) {
        super(rootActivityPresenter, dealPresenter);
        mDealManager = dealPresenter.getDealManager();
        mGoogleApiManager = googleApiManager;
        setLoadLimit(10);
        // This is the only place mLocation is set, so loadData and getCurrentLocation keep using
        // this first reading.
        mLocation = mGoogleApiManager.currentLocation(rootActivityPresenter.getActivity());
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // The loading view shows at once; no query is sent from here.
        showLoadingView();
    }

    @Override
    public void loadData() {
        FindCallback<Deal> callback = new FindCallback<Deal>() {
            @Override
            public void onLoadSuccess(List<Deal> loadedData) {
            }
        };
        if (mLocation != null) {
            // Nothing is queried while no view is attached.
            if (getView() != null) {
                getView().hideNoLocation();
                String query = mRootActivityPresenter.getActivity().getIntent().getStringExtra(Intent.ACTION_SEARCH);
                String flavourSearch = mRootActivityPresenter.getActivity().getIntent().getStringExtra(ListDealsPresenter.ACTION_FLAVOUR_SEARCH);
                // A missing flavour extra gives null, meaning no flavour filter. Otherwise
                // Boolean.valueOf returns true only for "true" in any case, so "yes" gives false.
                Boolean flavour = flavourSearch == null ? null : Boolean.valueOf(flavourSearch);
                // The corners stay null until setGeoBox first runs. They go to getDeals with the
                // query, the flavour and the callback.
                mDealManager.getDeals(null, flavour, query, null, mSouthwest, mNortheast, 0, false, callback);
            }
        } else {
            if (getView() != null) {
                callback.onSuccess(new ArrayList<Deal>());
                getView().showNoLocation();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The page index drives getSelectedDeal's filter as well as screen tracking.
        mPosition = position;
        trackScreen();
    }

    public List<Deal> getSelectedDeal() {
        List<Deal> data = new ArrayList<>();
        List<Deal> deals = getData();
        // Page 1 keeps only Epicerie deals, and any other page keeps the rest. On page 0, loaded
        // deals [A Epicerie, B not] give [B].
        boolean epicerie = mPosition == 1;
        for (Deal deal : deals) {
            if (epicerie == deal.getBusiness().getIsEpicerie())
                data.add(deal);
        }
        return data;
    }

    public void setGeoBox(LatLngBounds curScreen) {
        // Both corners become Location objects for the deal query. The provider name is only a
        // label.
        mSouthwest = new Location("google");
        mSouthwest.setLatitude(curScreen.southwest.latitude);
        mSouthwest.setLongitude(curScreen.southwest.longitude);
        mNortheast = new Location("google");
        mNortheast.setLatitude(curScreen.northeast.latitude);
        mNortheast.setLongitude(curScreen.northeast.longitude);
    }

    public void onMarkerClick(Cluster<DealItem> cluster) {
        // The list is sized to the cluster and filled in the order getItems yields.
        List<Deal> deals = new ArrayList<>(cluster.getSize());
        for (DealItem dealItem : cluster.getItems())
            deals.add(dealItem.getDeal());
        navigateShow(new DealMarkerDialogStackable(deals));
    }

    public void onMarkerClick(Deal deal) {
        // A single deal opens the same dialog with a one-deal list, where the pager is hidden.
        navigateShow(new DealMarkerDialogStackable(Collections.singletonList(deal)));
    }

    public Location getCurrentLocation() {
        return mLocation;
    }
}
