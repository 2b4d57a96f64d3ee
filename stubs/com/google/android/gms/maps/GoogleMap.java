/*
 * Stand-in for Google Play services' GoogleMap: camera and markers kept in memory, projected with
 * Web Mercator over the owning MapView's size.
 */
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of one MapView. Camera moves reach the camera listener on the main looper, like the
 * real map's next frame; marker taps come from the view.
 */
public class GoogleMap {
    private static final float MARKER_RADIUS_DP = 8;

    private final View mView;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraPosition mCameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);
    private OnCameraChangeListener mOnCameraChangeListener;
    private OnMarkerClickListener mOnMarkerClickListener;

    GoogleMap(View view) {
        mView = view;
        mMarkerPaint.setColor(Color.RED);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers, mView);
        mMarkers.add(marker);
        mView.invalidate();
        return marker;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    /**
     * A snapshot of the current camera over the view's current size.
     */
    public Projection getProjection() {
        return new Projection(mCameraPosition, mView.getWidth(), mView.getHeight(),
                mView.getResources().getDisplayMetrics().density);
    }

    /**
     * Moves at once, then posts the camera change to whichever listener is set by then.
     */
    public void moveCamera(CameraUpdate update) {
        mCameraPosition = CameraPosition.fromLatLngZoom(update.mTarget, update.mZoom);
        mView.invalidate();
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mOnCameraChangeListener != null) {
                    mOnCameraChangeListener.onCameraChange(mCameraPosition);
                }
            }
        });
    }

    /**
     * The stand-in draws no location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mOnCameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /**
     * Draws each marker as a dot standing on its position.
     */
    void draw(Canvas canvas) {
        Projection projection = getProjection();
        float radius = MARKER_RADIUS_DP * mView.getResources().getDisplayMetrics().density;
        for (Marker marker : mMarkers) {
            Point point = projection.toScreenLocation(marker.getPosition());
            canvas.drawCircle(point.x, point.y - radius, radius, mMarkerPaint);
        }
    }

    /**
     * Clicks the topmost marker whose dot is within three dot radii of the tap.
     */
    void onTap(float x, float y) {
        Projection projection = getProjection();
        float radius = MARKER_RADIUS_DP * mView.getResources().getDisplayMetrics().density;
        for (int i = mMarkers.size() - 1; i >= 0; i--) {
            Marker marker = mMarkers.get(i);
            Point point = projection.toScreenLocation(marker.getPosition());
            if (Math.hypot(point.x - x, point.y - radius - y) <= 3 * radius) {
                if (mOnMarkerClickListener != null) {
                    mOnMarkerClickListener.onMarkerClick(marker);
                }
                return;
            }
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /**
     * Implemented by android-maps-utils' MarkerManager; the stand-in never calls it.
     */
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    /**
     * Implemented by android-maps-utils' MarkerManager; the stand-in has no draggable markers.
     */
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    /**
     * Implemented by android-maps-utils' MarkerManager; the stand-in shows no info windows.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
