/*
 * Stand-in for the Twitter core SDK's Result: the data a successful call returned.
 */
package com.twitter.sdk.android.core;

/**
 * Wraps the returned data.
 */
public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
