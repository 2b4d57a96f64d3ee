/*
 * Stand-in for Google Play services' AutocompleteFilter: the stand-in GeoDataApi does not send
 * the place types, so the filter keeps nothing.
 */
package com.google.android.gms.location.places;

import java.util.Collection;

/**
 * Place-type filter for autocomplete.
 */
public final class AutocompleteFilter {

    private AutocompleteFilter() {
    }

    public static AutocompleteFilter create(Collection<Integer> placeTypes) {
        return new AutocompleteFilter();
    }
}
