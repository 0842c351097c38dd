package com.google.android.gms.games;

/**
 * Stand-in for Google Play Games' GamesStatusCodes: the status code of a successful call.
 */
public final class GamesStatusCodes {

    public static final int STATUS_OK = 0;
}
