/*
 * Stand-in for Google Play services' Status: a status code, 0 meaning success.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

/**
 * Outcome of a stand-in API call. No status carries a resolution.
 */
public class Status {
    private final int mStatusCode;

    public Status(int statusCode) {
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public boolean isSuccess() {
        return mStatusCode <= 0;
    }

    /**
     * There is never a resolution to start, so nothing happens.
     */
    public void startResolutionForResult(Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
    }
}
