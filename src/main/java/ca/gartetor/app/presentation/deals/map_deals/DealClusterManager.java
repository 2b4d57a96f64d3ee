/*
 * Extends the map clustering manager so that each camera move re-clusters and then has the map tab
 * presenter load deals for the area now on screen.
 */
package ca.gartetor.app.presentation.deals.map_deals;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.maps.android.clustering.ClusterManager;

public class DealClusterManager extends ClusterManager<DealItem> {
    private MapTabDealsPresenter mPresenter;
    private GoogleMap mGoogleMap;

    public DealClusterManager(Context context, GoogleMap map, MapTabDealsPresenter presenter) {
        super(context, map);
        mPresenter = presenter;
        mGoogleMap = map;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        super.onCameraChange(cameraPosition);
        // The bounds are read after super, so they match the new camera. setGeoBox must run before
        // loadData, because loadData sends the stored corners with its query.
        mPresenter.setGeoBox(mGoogleMap.getProjection().getVisibleRegion().latLngBounds);
        mPresenter.loadData();
    }
}
