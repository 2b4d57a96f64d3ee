/*
 * Stand-in for Google Play services' MapView: a plain FrameLayout holding an in-memory GoogleMap.
 * It draws no tiles, only a dot per marker, and a tap on a dot is a marker click.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The map's projection spans this view's size. Reads no XML attributes.
 */
public class MapView extends FrameLayout {
    private final GoogleMap mMap;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mMap = new GoogleMap(this);
    }

    /**
     * Calls onMapReady at once; every call gets the same map.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(mMap);
    }

    /**
     * Lifecycle forwarding of the real view; the stand-in has nothing to create, resume, pause,
     * destroy or free.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mMap.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            mMap.onTap(event.getX(), event.getY());
        }
        return true;
    }
}
