/*
 * Stand-in for Google Play services' OnMapReadyCallback.
 */
package com.google.android.gms.maps;

/**
 * Receives the map of a MapView.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
