/*
 * Stand-in for the Twitter core SDK's AccountService: answers verify_credentials without a Twitter
 * server, for an account that shares no email.
 */
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.models.User;

/**
 * The signed-in account.
 */
public class AccountService {

    /**
     * Reports, on the main looper, a user whose email is null.
     */
    public void verifyCredentials(Boolean includeEntities, Boolean includeEmail, final Callback<User> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.success(new Result<>(new User(null)));
            }
        });
    }
}
