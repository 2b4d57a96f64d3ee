/*
 * Stand-in for the Twitter core SDK's TwitterException: why a Twitter call failed.
 */
package com.twitter.sdk.android.core;

/**
 * Unchecked, like the real one.
 */
public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
