/*
 * Stand-in for Google Play services' LocationSettingsResult.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Status;

/**
 * Result of a location settings check.
 */
public final class LocationSettingsResult {
    private final Status mStatus;

    LocationSettingsResult(Status status) {
        mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }
}
