/*
 * Stand-in for Google Play services' LocationSettingsRequest: the stand-in settings check always
 * succeeds, so the request carries nothing.
 */
package com.google.android.gms.location;

/**
 * Argument of SettingsApi.checkLocationSettings.
 */
public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
