package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play Games' Leaderboards (Games.Leaderboards): each leaderboard keeps the
 * best score submitted to it, in memory, and a load of the player's score answers from it (no
 * score when none was submitted). Showing a leaderboard hands back the intent the caller starts.
 */
public final class Leaderboards {

    public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    private final Map<String, Long> best = new HashMap<>();

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        Long kept = best.get(leaderboardId);
        if (kept == null || score > kept) {
            best.put(leaderboardId, score);
        }
    }

    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
        Long kept = best.get(leaderboardId);
        final LeaderboardScore score = kept == null ? null : new LeaderboardScore(kept);
        return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult() {
            @Override
            public Status getStatus() {
                return new Status(GamesStatusCodes.STATUS_OK);
            }

            @Override
            public LeaderboardScore getScore() {
                return score;
            }
        });
    }

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    public interface LoadPlayerScoreResult extends Result {

        LeaderboardScore getScore();
    }
}
