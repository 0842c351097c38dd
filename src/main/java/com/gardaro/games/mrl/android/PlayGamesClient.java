/*
 * Adapts Play Games services to the game's Scorer interface: scores are submitted to and read from
 * leaderboards, and some Scorer methods open share, web or store screens. The GoogleApiClient
 * built in the constructor reports back through onConnected, onConnectionFailed and
 * onConnectionSuspended. Those callbacks drive the ListenerGroup that AndroidLauncher swaps in
 * through addListener. A failed connection is resolved automatically only once, and after that
 * only reset() re-arms resolution. The launcher's onActivityResult completes a resolution started
 * with RC_SIGN_IN: it clears resolvingError and explicitSignIn, then either reconnects or ends the
 * listener group.
 */
package com.gardaro.games.mrl.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.gardaro.scoring.CollectionType;
import com.gardaro.scoring.ListenerGroup;
import com.gardaro.scoring.ScoreCallback;
import com.gardaro.scoring.Scorer;
import com.gardaro.scoring.TimeSpan;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.example.games.basegameutils.BaseGameUtils;

public class PlayGamesClient implements Scorer, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    static int RC_SIGN_IN = 9001;
    private static int RC_LEADERBOARD = 9002;
    Activity activity;
    String tag = PlayGamesClient.class.getCanonicalName();
    /**
     * Are we already resolving an error
     */
    boolean resolvingError = false;
    /**
     * True only until the first handled connection failure, so the sign-in prompt appears
     * automatically at most once per client.
     */
    private boolean autoStartSignIn = true;
    GoogleApiClient apiClient;
    /**
     * Set by reset() so that a user-requested connection may start resolution after the automatic
     * attempt has been spent.
     */
    boolean explicitSignIn = false;
    private String storeUrl;
    /**
     * Default group used until addListener replaces it with the score manager's group.
     */
    ListenerGroup listener = new ListenerGroup();

    /**
     * Connection / play service availability listener
     *
     * @param activity The activity used to start intents and show connection dialogs
     * @param storeUrl The store page opened by {@link #flush()}
     */
    public PlayGamesClient(Activity activity, String storeUrl) {
        this.storeUrl = storeUrl;
        this.activity = activity;
        apiClient = new GoogleApiClient.Builder(this.activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();
    }


    @Override
    public final void start() {
        apiClient.connect();
    }

    @Override
    public final void addListener(ListenerGroup listener) {
        // Replaces rather than adds, so only the last group passed in receives connection events.
        this.listener = listener;
    }

    @Override
    public final void register(String message) {


        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType("text/plain");
        activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    @Override
    public final void setValue(String leaderboard, int score) {
        Games.Leaderboards.submitScore(apiClient, leaderboard, score);
    }

    @Override
    public final void setup(String leaderboard, int timeSpan, int collection, ScoreCallback callback) {
        // Only DAILY and SOCIAL map to Play leaderboard variants; any other value passes -1
        // through to the score query.
        int span;
        if (timeSpan == TimeSpan.DAILY) {
            span = LeaderboardVariant.TIME_SPAN_DAILY;
        } else {
            span = -1;
        }

        int collectionType = -1;
        if (collection == CollectionType.SOCIAL) {
            collectionType = LeaderboardVariant.COLLECTION_SOCIAL;
        }
        // The result arrives asynchronously in PlayerScoreCallback, which converts it for the
        // caller's ScoreCallback.
        Games.Leaderboards.loadCurrentPlayerLeaderboardScore(apiClient, leaderboard, span, collectionType).setResultCallback(new PlayerScoreCallback(this, callback));
    }

    @Override
    public final void stop() {
        apiClient.disconnect();
    }

    @Override
    public final void unregister(String leaderboard) {
        // The result returns to the launcher's onActivityResult under RC_LEADERBOARD, where only
        // the superclass handles it.
        activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(apiClient, leaderboard), RC_LEADERBOARD);
    }

    @Override
    public final void reset() {
        explicitSignIn = true;
        apiClient.connect();
    }

    @Override
    public final void remove(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        activity.startActivity(intent);
    }

    @Override
    public final void flush() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        activity.startActivity(intent);
    }

    @Override
    public final boolean isActive() {
        return apiClient.isConnected();
    }


    /**
     * Success in connection to play services
     */
    @Override
    public void onConnected(Bundle connectionHint) {
        listener.begin();
    }


    /**
     * Error in connection
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Resolution starts only when none is in progress and either the automatic first attempt
        // or an explicit reset is pending; both triggers are used up here. If
        // resolveConnectionFailure cannot resolve the failure, the in-progress flag is cleared
        // again and the listener group is paused.
        if (!resolvingError && (explicitSignIn || autoStartSignIn)) {
            autoStartSignIn = false;
            explicitSignIn = false;
            resolvingError = true;
            if (!BaseGameUtils.resolveConnectionFailure(activity, apiClient, connectionResult, RC_SIGN_IN, activity.getResources().getString(R.string.signin_other_error))) {
                resolvingError = false;
                listener.pause();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects straight away and resumes the listener group; onConnected fires again once
        // the connection returns.
        apiClient.connect();
        listener.resume();
    }
}
