/*
 * Converts the asynchronous current-player leaderboard result into the game's ScoreCallback. On an
 * OK status, the raw score goes in as a decimal string under "SCORE", 0 when the player has no
 * score, and the call reports success. A null or non-OK result reports failure with null data.
 */
package com.gardaro.games.mrl.android;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.scoring.ScoreCallback;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.Leaderboards;

final class PlayerScoreCallback implements ResultCallback {
    final PlayGamesClient owner;
    final ScoreCallback listener;

    PlayerScoreCallback(PlayGamesClient playGamesClient, final ScoreCallback scoreCallback) {
        this.owner = playGamesClient;
        this.listener = scoreCallback;
    }

    @Override
    public final void onResult(Result result) {
        // The cast relies on this callback being registered only on
        // loadCurrentPlayerLeaderboardScore, as PlayGamesClient.setup does.
        Leaderboards.LoadPlayerScoreResult scoreResult = (Leaderboards.LoadPlayerScoreResult) result;
        if (scoreResult != null && scoreResult.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
            ObjectMap data = new ObjectMap();
            long value = scoreResult.getScore() != null ? scoreResult.getScore().getRawScore() : 0;
            data.put("SCORE", String.valueOf(value));
            this.listener.onResult(true, data);
        } else {
            this.listener.onResult(false, null);
        }
    }
}
