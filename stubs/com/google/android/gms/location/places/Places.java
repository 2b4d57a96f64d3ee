/*
 * Stand-in for Google Play services' Places: entry points of the places stand-in, which asks the
 * Places web-service stand-in over HTTP.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

/**
 * The places API tokens and the geo data service.
 */
public final class Places {
    public static final Api GEO_DATA_API = new Api();
    public static final Api PLACE_DETECTION_API = new Api();
    public static final GeoDataApi GeoDataApi = new GeoDataApi();

    private Places() {
    }
}
