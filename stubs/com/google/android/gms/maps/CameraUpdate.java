/*
 * Stand-in for Google Play services' CameraUpdate: a target and zoom to move to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Made by CameraUpdateFactory, applied by GoogleMap.moveCamera.
 */
public final class CameraUpdate {
    final LatLng mTarget;
    final float mZoom;

    CameraUpdate(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
    }
}
