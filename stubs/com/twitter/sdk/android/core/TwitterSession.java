/*
 * Stand-in for the Twitter core SDK's TwitterSession: a signed-in Twitter user. No Twitter API is
 * called, so nothing of it is kept.
 */
package com.twitter.sdk.android.core;

/**
 * Built from a user's token, id and screen name.
 */
public class TwitterSession {

    public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
    }
}
