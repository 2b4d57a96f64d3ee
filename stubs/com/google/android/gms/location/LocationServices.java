/*
 * Stand-in for Google Play services' LocationServices: entry points of the fused location and
 * location settings stand-ins.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * The location API token and its two services.
 */
public final class LocationServices {
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }
}
