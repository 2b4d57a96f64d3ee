/*
 * Stand-in for Google Play services' GeoDataApi: answers from the Places web service (or its
 * stand-in) whose base URL is the application meta-data ca.gartetor.app.PLACES_API_URL.
 */
package com.google.android.gms.location.places;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Autocomplete and place details. Each request runs on its own background thread and its buffer
 * reaches the callback on the main looper. A failed request gives an empty buffer with an error
 * status.
 */
public final class GeoDataApi {
    private static final String BASE_URL_KEY = "ca.gartetor.app.PLACES_API_URL";
    private static final int SUCCESS = 0;
    private static final int ERROR = 13;

    /**
     * Unlike the real GeoDataApi, an interface served by the Play services process, this stub
     * makes plain HTTP calls on a new daemon thread for each request, so nothing ties a request to
     * the client's connection state and nothing can cancel it.
     */
    GeoDataApi() {
    }

    /**
     * GET autocomplete/json?input=query. The bounds and the filter are not sent.
     */
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(
            final GoogleApiClient client, final String query, LatLngBounds bounds,
            AutocompleteFilter filter) {
        final PendingResult<AutocompletePredictionBuffer> result = new PendingResult<>();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                List<AutocompletePrediction> predictions = new ArrayList<>();
                Status status;
                try {
                    JSONObject json = get(client.getContext(), "autocomplete/json?input=" + Uri.encode(query));
                    JSONArray array = json.optJSONArray("predictions");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        // Each prediction keeps only its place_id, while the real prediction also
                        // carries its full and primary text and its place types.
                        predictions.add(new AutocompletePrediction(array.getJSONObject(i).getString("place_id")));
                    }
                    status = status(json);
                } catch (IOException | JSONException | PackageManager.NameNotFoundException e) {
                    predictions.clear();
                    status = new Status(ERROR);
                }
                result.setResult(new AutocompletePredictionBuffer(status, predictions));
            }
        });
        return result;
    }

    /**
     * GET details/json?placeid=placeId; the buffer holds the one place found.
     */
    public PendingResult<PlaceBuffer> getPlaceById(final GoogleApiClient client, final String placeId) {
        final PendingResult<PlaceBuffer> result = new PendingResult<>();
        runInBackground(new Runnable() {
            @Override
            public void run() {
                List<Place> places = new ArrayList<>();
                Status status;
                try {
                    JSONObject json = get(client.getContext(), "details/json?placeid=" + Uri.encode(placeId));
                    JSONObject place = json.optJSONObject("result");
                    if (place != null) {
                        places.add(new Place(place));
                    }
                    status = status(json);
                } catch (IOException | JSONException | PackageManager.NameNotFoundException e) {
                    places.clear();
                    status = new Status(ERROR);
                }
                result.setResult(new PlaceBuffer(status, places));
            }
        });
        return result;
    }

    private static void runInBackground(Runnable request) {
        Thread thread = new Thread(request, "GeoDataApi");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * OK and ZERO_RESULTS are successes, any other web-service status is an error.
     */
    private static Status status(JSONObject json) {
        String status = json.optString("status");
        return new Status("OK".equals(status) || "ZERO_RESULTS".equals(status) ? SUCCESS : ERROR);
    }

    private static JSONObject get(Context context, String pathAndQuery)
            throws IOException, JSONException, PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // The real API takes no base URL; this stub builds every request on the manifest meta-data
        // value, so the app must declare it.
        URL url = new URL(info.metaData.getString(BASE_URL_KEY) + pathAndQuery);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int read;
            while ((read = in.read(chunk)) != -1) {
                out.write(chunk, 0, read);
            }
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
