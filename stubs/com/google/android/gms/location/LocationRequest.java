/*
 * Stand-in for Google Play services' LocationRequest: only describes the wanted settings, which
 * the stand-in settings check does not look at.
 */
package com.google.android.gms.location;

/**
 * Accuracy and interval wishes for a settings check; the values are not kept.
 */
public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
