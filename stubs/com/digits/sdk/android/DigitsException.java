/*
 * Stand-in for Digits' DigitsException: why no phone number was verified.
 */
package com.digits.sdk.android;

/**
 * Unchecked, like the real one.
 */
public class DigitsException extends RuntimeException {

    public DigitsException(String message) {
        super(message);
    }
}
