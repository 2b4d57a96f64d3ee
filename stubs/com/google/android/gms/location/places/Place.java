/*
 * Stand-in for Google Play services' Place: read from the web service's details "result" object.
 */
package com.google.android.gms.location.places;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A place's details. Missing text fields read as empty; a missing website as null.
 */
public class Place {
    /**
     * The real Place also exposes place types, rating, price level and viewport; this stub reads
     * only these six fields.
     */
    private final String mId;
    private final String mName;
    private final String mAddress;
    private final String mPhoneNumber;
    private final Uri mWebsiteUri;
    private final LatLng mLatLng;

    Place(JSONObject result) throws JSONException {
        mId = result.optString("place_id");
        mName = result.optString("name");
        mAddress = result.optString("formatted_address");
        mPhoneNumber = result.optString("formatted_phone_number");
        String website = result.optString("website");
        mWebsiteUri = TextUtils.isEmpty(website) ? null : Uri.parse(website);
        JSONObject location = result.getJSONObject("geometry").getJSONObject("location");
        mLatLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
    }

    public String getId() {
        return mId;
    }

    public CharSequence getName() {
        return mName;
    }

    public CharSequence getAddress() {
        return mAddress;
    }

    public CharSequence getPhoneNumber() {
        return mPhoneNumber;
    }

    public Uri getWebsiteUri() {
        return mWebsiteUri;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }
}
