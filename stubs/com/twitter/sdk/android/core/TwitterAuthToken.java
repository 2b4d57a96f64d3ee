/*
 * Stand-in for the Twitter core SDK's TwitterAuthToken: an OAuth 1.0a user token and secret.
 */
package com.twitter.sdk.android.core;

/**
 * A user's access token.
 */
public class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
