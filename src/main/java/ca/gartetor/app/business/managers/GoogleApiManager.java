/*
 * Wraps Google Play services location and Places calls for the app. setGoogleApiClient stores the
 * client, creates the map of pending queries and asks the system to check the high-accuracy
 * location settings, showing the resolution dialog on the given activity when needed. It must run
 * before searchPlaces, which otherwise fails at once. searchPlaces chains one autocomplete request
 * into up to ten place-detail requests and gathers their replies in a PlacesQuery kept in the map
 * under its id until every reply has arrived. currentLocation combines a runtime permission check,
 * the fused provider's last fix and a cached fix supplied through setCurrentLocation.
 */
package ca.gartetor.app.business.managers;

import android.app.Activity;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.LongSparseArray;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GoogleApiManager {
    /**
     * Null until setGoogleApiClient runs; searchPlaces uses this null check as its guard, and
     * currentLocation falls back to the cached fix when it is null.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Fallback fix returned by currentLocation when there is no client or the fused provider has
     * no fix; only setCurrentLocation writes it.
     */
    private Location mLastCurrentLocation;

    /**
     * Besides storing the client, this replaces the pending-query map, so any PlacesQuery still
     * waiting from an earlier call is dropped from it.
     */
    public void setGoogleApiClient(final Activity activity, GoogleApiClient googleApiClient) {
        mGoogleApiClient = googleApiClient;

        // Created here together with the client, so a non-null client in searchPlaces also means
        // this map exists.
        mResultsBuffer = new LongSparseArray<>();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Updates are wanted every 30 s but accepted as often as every 5 s; these values only feed
        // the settings check below, and no updates are requested here.
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest).setAlwaysShow(true);

        // The check runs asynchronously; the callback below decides whether the user has to be
        // prompted.
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location requests here.
                        break;
                    // The activity receives the user's answer in onActivityResult under request
                    // code 1000.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be
                        // fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(
                                    activity,
                                    1000);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    // A dialog cannot fix these settings, so nothing is shown; currentLocation
                    // still falls back to the cached fix.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way
                        // to fix the settings so we won't show the dialog.
                        break;
                }
            }
        });
    }

    public void setCurrentLocation(Location location) {
        mLastCurrentLocation = location;
    }

    // Map that stores the result of each get details from place id queried
    private LongSparseArray<PlacesQuery> mResultsBuffer;

    /**
     * Results reach searchPlacesCallback in this order: setAutocompletePredictionBuffer once, then
     * addPlaceBuffer once per detail reply, then a single onSuccess or onFailure.
     */
    public void searchPlaces(final String charSequence, final SearchPlacesCallback searchPlacesCallback) {
        if (mGoogleApiClient == null) {
            Timber.e("GOOGLE API CLIENT NULL");
            searchPlacesCallback.onFailure();
        } else {
            // The two type codes in this list form the filter, and the bounds below limit
            // predictions to a fixed rectangle.
            ArrayList<Integer> placeTypeFilter = new ArrayList<>(1);
            placeTypeFilter.add(34);
            placeTypeFilter.add(1001);
            PendingResult<AutocompletePredictionBuffer> results =
                    Places.GeoDataApi
                            .getAutocompletePredictions(mGoogleApiClient, charSequence,
                                    new LatLngBounds(new LatLng(41.432290, -141.258658),
                                            new LatLng(70.520255, -48.270378)),
                                    AutocompleteFilter.create(placeTypeFilter));
            results.setResultCallback(new ResultCallback<AutocompletePredictionBuffer>() {
                @Override
                public void onResult(@NonNull AutocompletePredictionBuffer places) {
                    // The buffer is handed over before the status is checked, so the callback gets
                    // it on failure too.
                    searchPlacesCallback.setAutocompletePredictionBuffer(places);
                    if (places.getStatus().isSuccess()) {
                        if (places.getCount() > 0) {
                            // At most 10 place details are awaited per query
                            final PlacesQuery placesQuery = new PlacesQuery(places.getCount() <= 10 ? places.getCount() : 10);
                            final long queryId = placesQuery.getId();
                            // Registered before any detail request is sent, so each reply can find
                            // its query by id.
                            mResultsBuffer.put(queryId, placesQuery);

                            // Same cap as the query's count, so exactly as many detail requests
                            // are sent as replies are awaited.
                            for (int i = 0; i < Math.min(places.getCount(), 10); i++) {
                                AutocompletePrediction place = places.get(i);
                                Places.GeoDataApi.getPlaceById(mGoogleApiClient, place.getPlaceId())
                                        .setResultCallback(new ResultCallback<PlaceBuffer>() {
                                            @Override
                                            public void onResult(@NonNull PlaceBuffer places) {
                                                searchPlacesCallback.addPlaceBuffer(places);
                                                PlacesQuery queryData = mResultsBuffer.get(queryId);
                                                // A failed or empty reply still counts toward
                                                // completion through addResult(null), so one bad
                                                // lookup does not stall the search; only the first
                                                // place of each buffer is kept.
                                                if (places.getStatus().isSuccess() && places.getCount() > 0) {
                                                    Place findPlace = places.get(0);
                                                    queryData.addResult(findPlace);
                                                } else {
                                                    queryData.addResult(null);
                                                }
                                                // True first on the reply that brings the count to
                                                // the target, then the entry is removed. Example: 10
                                                // awaited with 3 failing, onSuccess gets 7 places
                                                // after the tenth reply, in reply order rather than
                                                // prediction order.
                                                if (queryData.isDone()) {
                                                    searchPlacesCallback.onSuccess(queryData.getResults());
                                                    mResultsBuffer.remove(queryId);
                                                }
                                            }
                                        });
                            }
                        } else {
                            // No predictions means no detail requests, so success is reported with
                            // an empty list.
                            searchPlacesCallback.onSuccess(new ArrayList<Place>());
                        }
                    } else {
                        Timber.e("Error Places.GeoDataApi.getAutocompletePredictions");
                        searchPlacesCallback.onFailure();
                    }
                }
            });
        }
    }

    /**
     * When neither fine nor coarse permission is granted, starts the permission request with
     * request code 0 and returns null; the caller must ask again once the user answers. Otherwise
     * prefers the fused provider's last fix and falls back to the fix from setCurrentLocation,
     * which may also be null.
     */
    public Location currentLocation(final Activity activity) {
        Location currentLocation = null;
        // The request is made only when both are denied; either permission alone is enough to read
        // a location.
        if (ActivityCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                activity,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{
                            android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    },
                    0);
        } else {
            if (mGoogleApiClient != null) {
                currentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (currentLocation == null) {
                    currentLocation = mLastCurrentLocation;
                }
            } else {
                currentLocation = mLastCurrentLocation;
            }
        }
        return currentLocation;
    }

    /**
     * Implemented by the caller of searchPlaces; the two buffer methods hand over each Play
     * services buffer the search receives.
     */
    public interface SearchPlacesCallback {
        void onSuccess(List<Place> placesList);

        void setAutocompletePredictionBuffer(AutocompletePredictionBuffer autocompletePredictionBuffer);

        void addPlaceBuffer(PlaceBuffer placeBuffer);

        void onFailure();
    }

    /**
     * Counts detail replies for one search: the target is fixed at construction, addResult counts
     * every reply but stores only non-null places, and isDone turns true once the count reaches
     * the target. Both counting methods are synchronized on the instance.
     */
    public static class PlacesQuery {
        private final long mId;
        private final int mTodoCount;
        private int mDoneCount;
        private List<Place> results;

        public PlacesQuery(int count) {
            // The creation time in milliseconds is the key under which searchPlaces files this
            // query.
            mId = System.currentTimeMillis();
            mTodoCount = count;
            results = new ArrayList<>();
        }

        public synchronized void addResult(Place result) {
            if (result != null) {
                results.add(result);
            }
            mDoneCount++;
        }

        public synchronized boolean isDone() {
            return mDoneCount >= mTodoCount;
        }

        public long getId() {
            return mId;
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<Place> getResults() {
            return results;
        }
    }
}
