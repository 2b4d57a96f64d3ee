/*
 * Stand-in for Google Play services' AutocompletePrediction: one entry of the web service's
 * "predictions" array.
 */
package com.google.android.gms.location.places;

/**
 * An autocomplete match; only its place id is used.
 */
public class AutocompletePrediction {
    private final String mPlaceId;

    AutocompletePrediction(String placeId) {
        mPlaceId = placeId;
    }

    public String getPlaceId() {
        return mPlaceId;
    }
}
