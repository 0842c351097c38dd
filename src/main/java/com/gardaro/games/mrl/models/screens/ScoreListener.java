/*
 * Score callback for one PuzzleScreen. On success it parses the "SCORE" entry of the result into
 * the screen's highScore. Success or not, it sets SCORES_LOADED, so update submits the score and
 * moves on.
 */
package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.scoring.ScoreCallback;

final class ScoreListener implements ScoreCallback {
    final PuzzleScreen screen;


    ScoreListener(PuzzleScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onResult(boolean success, ObjectMap result) {
        if (success) {
            this.screen.highScore = Integer.parseInt((String) result.get("SCORE"));
        }


        // Also set on failure; otherwise the screen would stay in LOADING_SCORES.
        screen.subPhase = PuzzleSubPhase.SCORES_LOADED;
    }
}
