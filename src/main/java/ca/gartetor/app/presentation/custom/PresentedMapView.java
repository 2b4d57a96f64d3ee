package ca.gartetor.app.presentation.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import architect.robot.DaggerService;

import ca.gartetor.app.RootActivityComponent;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import javax.inject.Inject;

/**
 * A map view used inside layouts, with its own MapPresenter that runs the map's life cycle. It
 * builds its own component from the activity's RootActivityComponent, so it can sit in any
 * screen.
 */
public class PresentedMapView extends MapView {

    @Inject
    protected MapPresenter presenter;

    public PresentedMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            RootActivityComponent rootActivityComponent = DaggerService.get(getActivity(context));
            DaggerMapStackableComponent.builder()
                    .rootActivityComponent(rootActivityComponent)
                    .build()
                    .inject(this);
        }
    }

    /**
     * The screen contexts wrap the activity's, and the activity's own scope holds the
     * RootActivityComponent.
     */
    private static Context getActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.dropView(this);
        super.onDetachedFromWindow();
    }

    /**
     * Hands the map to the callback once it is ready.
     */
    public void getMap(OnMapReadyCallback callback) {
        getMapAsync(callback);
    }
}
