/*
 * Stand-in for Google Play services' BitmapDescriptor: the stand-in map draws no marker images,
 * so the descriptor holds none.
 */
package com.google.android.gms.maps.model;

/**
 * A marker image, made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
