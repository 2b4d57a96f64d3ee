package ca.gartetor.app.presentation.custom;

import android.os.Bundle;

import ca.gartetor.app.presentation.AbstractPresenter;
import ca.gartetor.app.presentation.RootActivityPresenter;

import javax.inject.Inject;

/**
 * Drives the life cycle of one PresentedMapView: the map is created and resumed when its view is
 * taken, follows the activity's resume, pause and low memory while shown, and is paused and
 * destroyed when its view is dropped.
 */
public class MapPresenter extends AbstractPresenter<PresentedMapView> implements RootActivityPresenter.Listener {

    @Inject
    public MapPresenter(RootActivityPresenter rootActivityPresenter) {
        super(rootActivityPresenter);
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        // The map keeps no saved state of its own.
        getView().onCreate(null);
        getView().onResume();
        mRootActivityPresenter.subscribe(this);
    }

    @Override
    public void dropView(PresentedMapView view) {
        // Only the view this presenter holds is shut down.
        if (view == getView()) {
            mRootActivityPresenter.unsubscribe(this);
            view.onPause();
            view.onDestroy();
        }
        super.dropView(view);
    }

    @Override
    public void onActivityResume() {
        if (hasView()) {
            getView().onResume();
        }
    }

    @Override
    public void onActivityPause() {
        if (hasView()) {
            getView().onPause();
        }
    }

    @Override
    public void onActivityLowMemory() {
        if (hasView()) {
            getView().onLowMemory();
        }
    }
}
