/*
 * Holds an analytics event as a name plus an optional Bundle of parameters, which can be rendered
 * as a JSONObject; parameters stay null until setParameters is called.
 */
package ca.gartetor.app.utils;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AnalyticsEvent {
    private String mName;
    private Bundle mParameters;

    public AnalyticsEvent(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public Bundle getParameters() {
        return mParameters;
    }

    public void setParameters(Bundle params) {
        mParameters = params;
    }

    public JSONObject getParametersJson() {
        JSONObject json = new JSONObject();
        // Copies each Bundle key and value into the JSON object; on the first JSONException it
        // logs and stops, so the result holds only the keys put before it.
        for (String key : mParameters.keySet()) {
            try {
                json.put(key, mParameters.get(key));
            } catch (JSONException e) {
                Timber.e("Error converting bundle to JSON: " + e.getMessage());
                break;
            }
        }
        return json;
    }
}
