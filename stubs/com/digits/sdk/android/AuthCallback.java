/*
 * Stand-in for Digits' AuthCallback.
 */
package com.digits.sdk.android;

/**
 * Gets the verified phone number, or the reason there is none.
 */
public interface AuthCallback {
    void success(DigitsSession session, String phoneNumber);

    void failure(DigitsException exception);
}
