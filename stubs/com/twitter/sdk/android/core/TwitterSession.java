/*
 * Stand-in for the Twitter core SDK's TwitterSession: a signed-in Twitter user.
 */
package com.twitter.sdk.android.core;

/**
 * Built from a user's token, id and screen name.
 */
public class TwitterSession {
    private final TwitterAuthToken mAuthToken;

    public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
        mAuthToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return mAuthToken;
    }
}
