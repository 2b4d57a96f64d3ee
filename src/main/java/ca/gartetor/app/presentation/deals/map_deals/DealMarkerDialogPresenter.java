/*
 * Backs the dialog that pages through the deals of one tapped marker or cluster. An index into the
 * given list picks the shown deal. Each move re-renders the view through init. A tap on the deal
 * opens its full view, and a touch on the dialog itself closes it.
 */
package ca.gartetor.app.presentation.deals.map_deals;

import android.location.Location;
import android.os.Bundle;

import ca.gartetor.app.business.managers.GoogleApiManager;
import ca.gartetor.app.model.Deal;
import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;
import ca.gartetor.app.presentation.deals.deal_view.stackable.DealViewStackable;

import java.util.List;

public class DealMarkerDialogPresenter extends AbstractPresenter<DealMarkerDialogView> {

    /**
     * This is the index of the shown deal, starting at the first. Only the next and previous
     * handlers change it. The view hides next on the last deal and previous on the first.
     */
    private int position = 0;
    private List<Deal> mDeals;
    private GoogleApiManager mGoogleApiManager;

    public DealMarkerDialogPresenter(RootActivityPresenter rootActivityPresenter,
                                     GoogleApiManager googleApiManager,
                                     List<Deal> deals){
        super(rootActivityPresenter);
        mDeals = deals;
        mGoogleApiManager = googleApiManager;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // The deal list must not be empty. The deal at the current position is shown.
        getView().init(mDeals.get(position), position, mDeals.size());
    }

    public void onNextButtonClick(){
        position++;
        // The size is passed each time so the view can update the index label and the arrows.
        getView().init(mDeals.get(position), position, mDeals.size());
    }

    public void onPreviousButtonClick(){
        position--;
        getView().init(mDeals.get(position), position, mDeals.size());
    }

    public void onGlobalClick(){
        // Opens the full view of the deal at the current index.
        navigateShow(new DealViewStackable(mDeals.get(position), true));
    }

    public void onToucheEvent(){
        goBack();
    }

    /**
     * The view calls this on every init to work out the distance to the deal's business.
     */
    public Location getCurrentLocation() {
        return mGoogleApiManager.currentLocation(mRootActivityPresenter.getActivity());
    }
}
