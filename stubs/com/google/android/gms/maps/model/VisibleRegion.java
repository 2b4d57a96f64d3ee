/*
 * Stand-in for Google Play services' VisibleRegion: with no tilt or bearing the visible area is
 * just its bounds.
 */
package com.google.android.gms.maps.model;

/**
 * The area a map's view shows.
 */
public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
