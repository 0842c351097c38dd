package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' Status: the status code of a Result (0 is success).
 */
public final class Status {

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
