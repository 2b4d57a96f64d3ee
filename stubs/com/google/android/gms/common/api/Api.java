/*
 * Stand-in for Google Play services' Api: a token naming an API added to a GoogleApiClient.
 */
package com.google.android.gms.common.api;

/**
 * An API a client can be built with. The stand-in client serves every API, so the token only
 * marks intent.
 */
public final class Api {
}
