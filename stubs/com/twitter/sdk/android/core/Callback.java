/*
 * Stand-in for the Twitter core SDK's Callback: the outcome of a Twitter API call.
 */
package com.twitter.sdk.android.core;

/**
 * Gets exactly one of success or failure.
 */
public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
