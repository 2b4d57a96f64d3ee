/*
 * Stand-in for Google Play services' CameraPosition: target and zoom, without tilt or bearing.
 */
package com.google.android.gms.maps.model;

/**
 * Where a map's camera looks.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom);
    }
}
