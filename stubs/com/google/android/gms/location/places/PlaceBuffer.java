/*
 * Stand-in for Google Play services' PlaceBuffer.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * The places of one details request.
 */
public class PlaceBuffer extends ResultBuffer<Place> {

    PlaceBuffer(Status status, List<Place> places) {
        super(status, places);
    }
}
