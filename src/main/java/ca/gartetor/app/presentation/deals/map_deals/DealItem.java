/*
 * Wraps a deal as a map cluster item. Its marker position is fixed once, at construction, from the
 * business location.
 */
package ca.gartetor.app.presentation.deals.map_deals;

import ca.gartetor.app.model.Deal;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class DealItem implements ClusterItem {
    private Deal mDeal;
    private LatLng mPosition;

    public DealItem(Deal deal) {
        mDeal = deal;
        // A null deal gets the fixed point (1, 1) and never touches a business, and getDeal then
        // returns null.
        if(deal == null)
            mPosition = new LatLng(1, 1);
        else
            mPosition = new LatLng(deal.getBusiness().getLocation().getLatitude(), deal.getBusiness().getLocation().getLongitude());
    }

    public Deal getDeal() {
        return mDeal;
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }
}
