/*
 * Stand-in for Digits' DigitsSession: the sign-in of one phone number.
 */
package com.digits.sdk.android;

/**
 * Handed to AuthCallback.success with the number.
 */
public class DigitsSession {

    DigitsSession() {
    }
}
