/*
 * Stand-in for Google Play services' Projection: Web Mercator with a world 256 dp wide at zoom 0,
 * centred on the camera target.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Maps between LatLng and view pixels for one camera and view size.
 */
public class Projection {
    private final double mWorldSize;
    private final double mLeft;
    private final double mTop;
    private final int mWidth;
    private final int mHeight;

    Projection(CameraPosition camera, int width, int height, float density) {
        mWorldSize = 256 * density * Math.pow(2, camera.zoom);
        mWidth = width;
        mHeight = height;
        mLeft = worldX(camera.target.longitude) - width / 2.0;
        mTop = worldY(camera.target.latitude) - height / 2.0;
    }

    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(worldX(latLng.longitude) - mLeft),
                (int) Math.round(worldY(latLng.latitude) - mTop));
    }

    /**
     * The bounds from the view's bottom-left to its top-right corner.
     */
    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(toLatLng(0, mHeight), toLatLng(mWidth, 0)));
    }

    private LatLng toLatLng(double x, double y) {
        double longitude = (mLeft + x) / mWorldSize * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (mTop + y) / mWorldSize))));
        return new LatLng(latitude, longitude);
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * mWorldSize;
    }

    private double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * mWorldSize;
    }
}
