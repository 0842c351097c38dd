/*
 * Reads the current score, level and game mode from the ScoreManager, LevelProgress and
 * PuzzleLevel singletons and passes them to the leaderboard service. Nothing is sent while
 * leaderboards are inactive. LevelProgress.save calls submitCurrentScore when its new count is one
 * of the thresholds.
 */
package com.gardaro.games.mrl.status;

import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.LeaderboardIds;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;

/**
 * Submits scores to the leaderboard; thresholds holds the levels at which this happens.
 */
public final class BonusHelper {

    /**
     * A raw ObjectSet of boxed Integers. contains with an int argument autoboxes it, so the counts
     * 5, 10 and 20 match.
     */
    public static ObjectSet thresholds;

    static{
        thresholds = new ObjectSet();
        thresholds.add(5);
        thresholds.add(10);
        thresholds.add(20);
    }

    public static void submitCurrentScore() {
        int current = ScoreManager.getInstance().score;
        LevelProgress levelProgress = LevelProgress.getInstance();
        int level = levelProgress.currentLevel;
        PuzzleLevel gameState = PuzzleLevel.getInstance();
        GameMode mode = gameState.gameMode;
        submitScore(current, level, mode);
    }


    public static void submitScore(int score, int level, GameMode mode) {
        if (GameContext.leaderboards.isActive()) {
            // The leaderboard id is chosen from the level and the mode together.
            String leaderboardFor = LeaderboardIds.leaderboardFor(level, mode);
            GameContext.leaderboards.scorer.setValue(leaderboardFor, score);
        }
    }

}
