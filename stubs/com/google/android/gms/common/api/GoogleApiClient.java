/*
 * Stand-in for Google Play services' GoogleApiClient: there is no Play services process, so the
 * client connects at once and only carries the context the stand-in APIs work with.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Client for the location, settings and places stand-ins. connect() reports onConnected
 * synchronously; the connection never fails or gets suspended.
 */
public class GoogleApiClient {
    private final Context mContext;
    private final ConnectionCallbacks mConnectionCallbacks;
    private boolean mConnected;

    private GoogleApiClient(Builder builder) {
        mContext = builder.mContext;
        mConnectionCallbacks = builder.mConnectionCallbacks;
    }

    /**
     * Marks the client connected and calls onConnected at once; does nothing when already
     * connected.
     */
    public void connect() {
        if (!mConnected) {
            mConnected = true;
            if (mConnectionCallbacks != null) {
                mConnectionCallbacks.onConnected(null);
            }
        }
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    /**
     * The application context the client was built with, used by the stand-in APIs.
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * Collects the context and the connection callbacks. APIs and the failure listener are
     * accepted but not needed.
     */
    public static final class Builder {
        private final Context mContext;
        private ConnectionCallbacks mConnectionCallbacks;

        public Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mConnectionCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
