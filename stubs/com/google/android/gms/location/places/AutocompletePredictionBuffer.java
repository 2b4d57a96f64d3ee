/*
 * Stand-in for Google Play services' AutocompletePredictionBuffer.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Status;

import java.util.List;

/**
 * The predictions of one autocomplete request.
 */
public class AutocompletePredictionBuffer extends ResultBuffer<AutocompletePrediction> {

    AutocompletePredictionBuffer(Status status, List<AutocompletePrediction> predictions) {
        super(status, predictions);
    }
}
