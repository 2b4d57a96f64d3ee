/*
 * Stand-in for Google Play services' ConnectionResult: the stand-in client never fails to
 * connect, so no result is ever built.
 */
package com.google.android.gms.common;

/**
 * Outcome of a failed connection; only named by OnConnectionFailedListener.
 */
public class ConnectionResult {
}
