package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Scope: an OAuth scope a GoogleApiClient asks for
 * (Games.SCOPE_GAMES).
 */
public final class Scope {

    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }
}
