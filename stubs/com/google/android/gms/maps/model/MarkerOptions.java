/*
 * Stand-in for Google Play services' MarkerOptions: the stand-in map draws every marker alike, so
 * only the position is kept.
 */
package com.google.android.gms.maps.model;

/**
 * Describes a marker for GoogleMap.addMarker.
 */
public final class MarkerOptions {
    LatLng mPosition;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
