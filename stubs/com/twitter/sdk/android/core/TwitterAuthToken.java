/*
 * Stand-in for the Twitter core SDK's TwitterAuthToken: an OAuth 1.0a user token and secret. No
 * Twitter API is called, so they are not kept.
 */
package com.twitter.sdk.android.core;

/**
 * A user's access token.
 */
public class TwitterAuthToken {

    public TwitterAuthToken(String token, String secret) {
    }
}
