package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the BaseGameUtils helper of Google's Play Games samples: a plain message dialog, and
 * the handling of a failed connection, which here never has a resolution to start, so the fallback
 * message is shown.
 */
public final class BaseGameUtils {

    public static Dialog makeSimpleDialog(Activity activity, String text) {
        return new AlertDialog.Builder(activity).setMessage(text).setNeutralButton(android.R.string.ok, null).create();
    }

    /**
     * Shows fallbackErrorMessage and answers false: no resolution was started.
     */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result, int requestCode, String fallbackErrorMessage) {
        makeSimpleDialog(activity, fallbackErrorMessage).show();
        return false;
    }
}
