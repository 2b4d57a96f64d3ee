/*
 * Stand-in for Google Play services' PendingResult: a result that arrives later and is handed to
 * its callback on the main looper.
 */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds one result. setResult may be called from any thread; the callback always runs on the main
 * looper, once both the result and the callback are there.
 */
public class PendingResult<R> {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private R mResult;
    private ResultCallback<? super R> mCallback;

    /**
     * Must be called on the main thread, like the real one.
     */
    public void setResultCallback(ResultCallback<? super R> callback) {
        mCallback = callback;
        deliver();
    }

    /**
     * Completes this pending result; used by the stand-in APIs.
     */
    public void setResult(final R result) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mResult = result;
                deliver();
            }
        });
    }

    private void deliver() {
        if (mResult != null && mCallback != null) {
            ResultCallback<? super R> callback = mCallback;
            mCallback = null;
            callback.onResult(mResult);
        }
    }
}
