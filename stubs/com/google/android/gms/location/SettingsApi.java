/*
 * Stand-in for Google Play services' SettingsApi: the settings check always succeeds.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Location settings check.
 */
public final class SettingsApi {

    SettingsApi() {
    }

    /**
     * Reports SUCCESS on the main looper, whatever the request asks for.
     */
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                       LocationSettingsRequest request) {
        PendingResult<LocationSettingsResult> result = new PendingResult<>();
        result.setResult(new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS)));
        return result;
    }
}
