/*
 * Boots the libGDX game on Android and connects it to platform services. onCreate measures the
 * physical screen and stores it in GameContext.platform, then derives the layout panel height and
 * optionally runs integrity checks. It then builds the Play Games client, makes it the score
 * manager's scorer, and starts MainGame with a purchase configuration and the installed version
 * code. onActivityResult finishes the sign-in flow that the client starts with RC_SIGN_IN, either
 * reconnecting or showing an error dialog and ending the listener group. The back button pauses
 * the game lifecycle and asks for confirmation, and the answer goes to ConfirmExitListener or
 * CancelExitListener.
 */
package com.gardaro.games.mrl.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.gardaro.core.GameContext;
import com.gardaro.audio.AudioLibrary;
import com.gardaro.scoring.Scorer;
import com.gardaro.games.mrl.MainGame;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BuildConfig;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.lang.reflect.Method;

public class AndroidLauncher extends AndroidApplication {

    /**
     * Created in onCreate and read by onActivityResult to finish the sign-in resolution that the
     * client started.
     */
    PlayGamesClient gamesClient;
    /**
     * Passed to the client, which opens it from flush().
     */
    String storeUrl = "https://play.google.com/store/apps/details?id=com.gardaro.games.mrl.android";
    /**
     * Guards onCreate so that screen measurement, scorer wiring and initialize() run at most once
     * per launcher instance.
     */
    boolean initialized = false;


    @Override
    protected void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        PlayGamesClient gameHelper = gamesClient;
        if (i == com.gardaro.games.mrl.android.PlayGamesClient.RC_SIGN_IN) {
            gameHelper.explicitSignIn = false;
            gameHelper.resolvingError = false;
            // -1 is Activity.RESULT_OK, meaning the user resolved the problem, so the client
            // reconnects and onConnected will notify the listener group.
            if (j == -1) {
                gameHelper.apiClient.connect();
            } else {
                Activity activity = gameHelper.activity;
                if (activity == null) {
                    Log.e("BaseGameUtils", "*** No Activity. Can't show failure dialog!");
                } else {

                    Dialog dialog;
                    // Three specific result codes each get a matching message resource from the
                    // base game utilities. Any other code asks Play services for its standard
                    // error dialog, keyed on the current availability status.
                    switch (j) {
                        case 10004:
                            dialog = BaseGameUtils.makeSimpleDialog(activity, activity.getString(com.google.example.games.basegameutils.R.string.app_misconfigured));
                            break;
                        case 10002:
                            dialog = BaseGameUtils.makeSimpleDialog(activity, activity.getString(com.google.example.games.basegameutils.R.string.sign_in_failed));
                            break;
                        case 10003:
                            dialog = BaseGameUtils.makeSimpleDialog(activity, activity.getString(com.google.example.games.basegameutils.R.string.license_failed));
                            break;
                        default:
                            int googlePlayServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
                            dialog = GooglePlayServicesUtil.getErrorDialog(googlePlayServicesAvailable, activity, i, null);
                            // getErrorDialog can return null for a status it has no dialog for, so
                            // a generic sign-in failure message is built instead.
                            if (dialog == null) {
                                Log.e("BaseGamesUtils", "No standard error dialog available. Making fallback dialog.");
                                dialog = BaseGameUtils.makeSimpleDialog(activity, activity.getString(R.string.signin_failure));
                            }
                            break;
                    }
                    dialog.show();
                }
                // Runs on every non-OK sign-in result, even when no dialog could be shown, so the
                // listener group always hears that the attempt ended.
                gameHelper.listener.end();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The game stays paused while the dialog is open; the cancel listener resumes it, and the
        // confirm listener saves and exits.
        GameContext.lifecycle.pause();

        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert).setTitle("Exit")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", new ConfirmExitListener(this))
                .setNegativeButton("No", new CancelExitListener(this)).show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("Launcher", "On Create " + initialized);

        if (!initialized) {
            try {
                int screenWidth;
                int screenHeight;
                // API 17 and newer provide getRealMetrics for the full display size; older
                // versions reach getRawWidth/getRawHeight by reflection. Any failure falls back to
                // a DisplayConfig without fixed dimensions, which then reports the libGDX graphics
                // size.
                if(Build.VERSION.SDK_INT >= 17){
                    DisplayMetrics realMetrics = new DisplayMetrics();
                    Display display = getWindowManager().getDefaultDisplay();
                    display.getRealMetrics(realMetrics);
                    screenWidth = realMetrics.widthPixels;
                    screenHeight = realMetrics.heightPixels;
                } else {
                    Method mRawHeight = Display.class.getMethod("getRawHeight");
                    Method mRawWidth = Display.class.getMethod("getRawWidth");
                    Display display = getWindowManager().getDefaultDisplay();
                    int realWidth = (Integer) mRawWidth.invoke(display);
                    int realHeight = (Integer) mRawHeight.invoke(display);
                    screenWidth = realWidth;
                    screenHeight = realHeight;
                }
                int[] heights = {screenWidth,screenHeight};
                int realWidth = heights[0];
                int realHeight = heights[1];
                GameContext.platform = new DisplayConfig(this, realWidth, realHeight);
            } catch (Exception ignored) {
                Log.e("com.gardaro", "Could not adjust screen dimensions: " + ignored.getMessage());
                GameContext.platform = new DisplayConfig(this);
            }

            // Maps the layout strip width onto the real screen width. For example, with a float
            // stripWidth of 480 on a 1080-pixel-wide screen, scaleFactor is about 0.444, and a
            // rowOffset of 100 becomes 225 screen pixels. On a 1920-pixel-tall screen, panelHeight
            // is then 0.444 × (1920 − 225) ≈ 753 layout units. recalculate must follow so the
            // derived constants use the new height.
            float scaleFactor = LayoutConstants.stripWidth / GameContext.platform.getWidth();
            float height = LayoutConstants.rowOffset / scaleFactor;
            LayoutConstants.panelHeight = scaleFactor * (GameContext.platform.getHeight() - height);
            LayoutConstants.recalculate();

            // When enabled in the build config, the process is killed if the signature differs
            // from the stored certificate, if the app is debuggable, or if a listed package is
            // installed. These checks run before super.onCreate, so no game view exists yet when
            // they stop the process.
            if (BuildConfig.securityChecks) {
                SecurityChecks checks = new SecurityChecks();
                checks.verifySignature(this, SigningCertificate.signingCertificate);
                if (checks.isDebuggable(this)) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                checks.checkBlockedApps(this);
            }
            // The activity base setup has to run before initialize(), which builds the game view
            // on this activity.
            super.onCreate(savedInstanceState);
            AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
            // Caps concurrent sound playback at the audio library's instance limit.
            configuration.maxSimultaneousSounds = AudioLibrary.maxInstances;

            gamesClient = new PlayGamesClient(this, storeUrl);

            // The same client object serves as the game's scorer. addListener replaces the
            // client's own listener group with the score manager's listeners, so connection events
            // reach them.
            Scorer scorer = gamesClient;
            scorer.addListener(GameContext.scoreManager.listeners);
            GameContext.scoreManager.scorer = scorer;

            PurchaseManagerConfig purchaseObserver2 = new PurchaseManagerConfig();
            // Supplies the GooglePlay store parameter that the purchase manager needs; the
            // configuration is handed to MainGame.
            purchaseObserver2.addStoreParam("GooglePlay", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAquN4xJLu85bYLBZZpX5/a0L6s2ybCVtdE7fLGvR20XswBIUsJJERat//HdoUALD5xWPM/WCURr9nnpCJPG3L7LL6ai788xTPC+NO7avqTLiH8HivHaJjf5jNAMHmtIIo0ukS2YZR40q7ks59mYitqhj78UDHZjtD+tnW1bEsAx1DQErRU8zs/MmL7hGRCJ1SZkFDh7BUxgruuNJVRh+PRVxIusiqVcD7nhUIPc51yrCA2Nq3mCA0Of4wsj6RT26O3NhN5cpO76AotCJVouXX2x5uyChXMPxyXrm5fhPyBD0ZoMimVfGjnTTr55J5wYlkL1d72R6VYdf5wzA0qnM2iQIDAQAB");

            int versionCode;
            try {
                // The installed version code goes to MainGame, and failing to find this app's own
                // package is treated as fatal.
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException("Could not determine installation version " + e.getLocalizedMessage());
            }
            initialize(new MainGame(purchaseObserver2, versionCode), configuration);

            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
            int glEsVersion = configurationInfo.reqGlEsVersion;

            initialized = true;
        }

    }

    @Override
    protected void onStop() {
        Log.i("Launcher", "On Stop");
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Log.i("Launcher", "Focus change " + hasFocus);
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The fixed system UI visibility flags are reapplied each time the window regains
            // focus, for example after the exit dialog closes.
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
