/*
 * Stand-in for the Twitter core SDK's SessionManager, as Digits hands it out. The Digits
 * stand-in keeps no session between sign-ins, so there is nothing to clear.
 */
package com.twitter.sdk.android.core;

/**
 * Session store of a sign-in kit.
 */
public class SessionManager<T> {

    /**
     * Every Digits sign-in asks for the number again, so this does nothing.
     */
    public void clearActiveSession() {
    }
}
