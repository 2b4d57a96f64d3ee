/*
 * Renders deal clusters, overriding only the clustering rule so that any group of two or more
 * deals shows as one cluster marker.
 */
package ca.gartetor.app.presentation.deals.map_deals;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

class DealRenderer extends DefaultClusterRenderer<DealItem> {

    public DealRenderer(Context context, GoogleMap map, ClusterManager<DealItem> clusterManager) {
        super(context, map, clusterManager);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<DealItem> cluster) {
        // For example, two deals render as a cluster and one deal renders as its own marker.
        return cluster.getSize() > 1;
    }
}
