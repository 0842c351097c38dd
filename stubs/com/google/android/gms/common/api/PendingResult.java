package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' PendingResult: the result of a call is already there, so the
 * callback is told at once.
 */
public final class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
