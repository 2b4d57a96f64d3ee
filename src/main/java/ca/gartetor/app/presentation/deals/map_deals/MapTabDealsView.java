/*
 * Shows deals as clustered markers on a map centered on the presenter's current location, or shows
 * a no-location panel instead of the map. The constructor injects the presenter and binds the
 * inflated layout. After the view is attached, the first layout pass requests the map, builds the
 * cluster manager and its renderer, routes marker clicks to the presenter and reports the visible
 * bounds through setGeoBox. setData then refills the cluster manager from the presenter's selected
 * deals, and it does nothing until the map callback has created that manager.
 */
package ca.gartetor.app.presentation.deals.map_deals;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import architect.robot.DaggerService;

import butterknife.Bind;
import butterknife.ButterKnife;

import ca.gartetor.app.R;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.base.PresentedFrameLayout;
import ca.gartetor.app.presentation.custom.PresentedMapView;
import ca.gartetor.app.presentation.deals.map_deals.stackable.MapTabDealsStackableComponent;
import ca.gartetor.app.utils.Refreshable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.List;

public class MapTabDealsView extends PresentedFrameLayout<MapTabDealsPresenter> implements Refreshable {

    @Bind(R.id.view_deals_layout)
    protected FrameLayout mLayout;

    @Bind(R.id.view_deals_no_location)
    protected LinearLayout noLocationLayout;

    @Bind(R.id.view_deals_map)
    protected PresentedMapView mapView;


    /**
     * Null until the map callback runs; setData checks this to skip updates that arrive before the
     * map is ready.
     */
    private DealClusterManager mClusterManager;

    public MapTabDealsView(final Context context) {
        super(context);

        ((MapTabDealsStackableComponent) DaggerService.get(context)).inject(this);

        // Because a root is passed, inflate attaches the layout to this view and returns this
        // view, so the bind call fills this view's @Bind fields.
        View view = inflate(context, R.layout.view_map_deals, this);
        ButterKnife.bind(view);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        ViewTreeObserver viewTreeObserver = mLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the setup run once per attach, not on every
                // later layout pass.
                mLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Location location = presenter.getCurrentLocation();
                // With no location the map is never requested, so mClusterManager stays null and
                // setData has no effect.
                if(location != null) {
                    mapView.getMap(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {
                            googleMap.setMyLocationEnabled(true);

                            mClusterManager = new DealClusterManager(getContext(), googleMap,getPresenter());

                            // The renderer receives the same cluster manager that it is then
                            // installed on, so it draws the items that manager groups.
                            DealRenderer rend = new DealRenderer(getContext(), googleMap, mClusterManager);
                            mClusterManager.setRenderer(rend);
                            mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<DealItem>() {
                                @Override
                                public boolean onClusterClick(Cluster<DealItem> cluster) {
                                    presenter.onMarkerClick(cluster);
                                    // Returning false leaves the click unconsumed, so the map's
                                    // default marker handling still runs after the presenter is
                                    // notified.
                                    return false;
                                }
                            });
                            mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<DealItem>() {
                                @Override
                                public boolean onClusterItemClick(DealItem deal) {
                                    presenter.onMarkerClick(deal.getDeal());
                                    return false;
                                }
                            });

                            // The camera moves to zoom level 15 before the visible region is read
                            // below, so the bounds given to the presenter are those of this
                            // centered view.
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
                            // The cluster manager takes both camera changes and marker clicks, so
                            // it reclusters on zoom and dispatches clicks to the two listeners set
                            // above.
                            googleMap.setOnCameraChangeListener(mClusterManager);

                            googleMap.setOnMarkerClickListener(mClusterManager);

                            LatLngBounds curScreen = googleMap.getProjection()
                                    .getVisibleRegion().latLngBounds;

                            presenter.setGeoBox(curScreen);
                        }
                    });
                }
            }
        });
    }

    @Override
    public String getViewName(){
        return "map_deals";
    }

    @Override
    public void dismissRefreshing() {

    }

    @Override
    public void setData(){
        List<Deal> deals = presenter.getSelectedDeal();
        // Each call replaces all items rather than appending, and cluster() has to follow so that
        // the markers are redrawn.
        if(mClusterManager != null) {
            mClusterManager.clearItems();
            for (Deal deal : deals) {
                mClusterManager.addItem(new DealItem(deal));
            }
            mClusterManager.cluster();
        }
    }

    @Override
    public void notifyDataSetChanged() {

    }

    /**
     * Only visibility changes here; the map and its cluster manager are left as they are.
     */
    public void showNoLocation() {
        mapView.setVisibility(GONE);
        noLocationLayout.setVisibility(VISIBLE);
    }

    public void hideNoLocation() {
        mapView.setVisibility(VISIBLE);
        noLocationLayout.setVisibility(GONE);
    }
}
