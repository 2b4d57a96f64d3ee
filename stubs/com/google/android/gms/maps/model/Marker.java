/*
 * Stand-in for Google Play services' Marker: a position on the stand-in map.
 */
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.List;

/**
 * Made by the stand-in GoogleMap.addMarker, which passes its marker list and its view; changes
 * redraw that view.
 */
public final class Marker {
    private final List<Marker> mMapMarkers;
    private final View mMapView;
    private LatLng mPosition;

    public Marker(MarkerOptions options, List<Marker> mapMarkers, View mapView) {
        mPosition = options.mPosition;
        mMapMarkers = mapMarkers;
        mMapView = mapView;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
        mMapView.invalidate();
    }

    /**
     * Takes the marker off its map.
     */
    public void remove() {
        mMapMarkers.remove(this);
        mMapView.invalidate();
    }
}
