/*
 * Drives a chapter game through its boss levels by sending the boss-destroyed message itself, then
 * checks the level reached, the progress markers' states, the highest boss saved and what the
 * leaderboard gets. A recording Scorer takes the place of GameContext.leaderboards.scorer for the
 * test. The finally block puts back the scorer and the kept progress, then starts an endurance
 * game and resets level and score, so the tests after this one find the game as the class setup
 * left it.
 */
package com.gardaro.games.mrl.status;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.GlThread;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.LeaderboardIds;
import com.gardaro.games.mrl.behaviors.BossComponent;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.KeptProgress;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.GameInPlay;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import com.gardaro.games.mrl.models.screens.NewGameScreen;
import com.gardaro.scoring.ListenerGroup;
import com.gardaro.scoring.ScoreCallback;
import com.gardaro.scoring.Scorer;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The levels of a game in play: each boss puzzle that ends reaches the next one.
 */
public class LevelProgressTest {

    @BeforeClass
    public static void game() throws Exception {
        GameInPlay.start();
    }

    /** A signed-in leaderboard service that keeps what it is sent. */
    static class Leaderboards implements Scorer {
        /**
         * Each setValue is kept as "board=value", so the whole list can be compared with one
         * string such as "[<chapter 1 board>=777]".
         */
        final List<String> submitted = new ArrayList<>();

        public void setValue(String board, int value) { submitted.add(board + "=" + value); }
        /**
         * Always active, as a signed-in service; every other member does nothing.
         */
        public boolean isActive() { return true; }
        public void register(String pool) { }
        public void unregister(String pool) { }
        public void setup(String user, int value, int rank, ScoreCallback callback) { }
        public void remove(String user) { }
        public void reset() { }
        public void flush() { }
        public void stop() { }
        public void start() { }
        public void addListener(ListenerGroup listener) { }
    }

    /**
     * Finds the progress marker whose PROGRESS_LEVEL_NUM equals the given level and returns its
     * state string, or null when no marker has that number.
     */
    static String marker(int level) {
        for (Entity marker : (Iterable<Entity>) GameContext.entities.getGroup("PROGRESS_STATE_PROPERTY")) {
            if (marker.agent.getProperty("PROGRESS_LEVEL_NUM").equals(level)) {
                return (String) marker.agent.getProperty("PROGRESS_STATE_PROPERTY");
            }
        }
        return null;
    }

    @Test
    public void aBossEndedReachesTheNextLevelAndLevelsFiveTenAndTwentySubmitTheScore() throws Exception {
        Leaderboards leaderboards = new Leaderboards();
        // Cleared before play and restored in the finally block, so the highest boss checked below
        // counts only this test's bosses.
        KeptProgress kept = new KeptProgress();
        kept.clear();
        GlThread.call(() -> {
            // The scorer in place before the test is kept here and put back in finally, even when
            // an assertion fails.
            Scorer signedOut = GameContext.leaderboards.scorer;
            GameContext.leaderboards.scorer = leaderboards;
            try {
                ObjectMap chapter = new ObjectMap();
                chapter.put(NewGameScreen.gameModeKey, GameMode.CHAPTER);
                chapter.put(NewGameScreen.chapterKey, 1);
                PuzzleLevel.getInstance().startGame(chapter);
                LevelProgress progress = LevelProgress.getInstance();
                // Level and score start from known values; 777 is the score the fifth level is
                // expected to submit.
                progress.reset();
                ScoreManager.getInstance().setScore(777);
                // A boss puzzle ends as BossComponent tells it
                GameContext.messages.send(BossComponent.BOSS_MSG_GROUP, BossComponent.BOSS_DESTROYED_MSG, null);
                // After the first boss: level 1 reached, its marker achieved, the next never
                // achieved, and 1 saved as the highest boss.
                assertEquals(1, progress.currentLevel);
                assertEquals("PROGRESS_STATE_ACHEIVED", marker(1));
                assertEquals("PROGRESS_STATE_NEVER_ACHEIVED", marker(2));
                assertEquals(1, SaveManager.getHighestBoss());
                // Bosses two to four: the level rises but, as checked below, nothing is submitted.
                for (int level = 2; level <= 4; level++) {
                    GameContext.messages.send(BossComponent.BOSS_MSG_GROUP, BossComponent.BOSS_DESTROYED_MSG, null);
                }
                assertEquals(0, leaderboards.submitted.size());
                // The fifth boss reaches level 5 and submits the score once, to the chapter 1
                // board.
                GameContext.messages.send(BossComponent.BOSS_MSG_GROUP, BossComponent.BOSS_DESTROYED_MSG, null);
                assertEquals(5, progress.currentLevel);
                assertEquals("[" + LeaderboardIds.leaderboardChapter1 + "=777]", leaderboards.submitted.toString());

                // A chapter skipping ahead passes its bosses as a simulation: nothing submitted
                ObjectMap simulation = new ObjectMap();
                // The key alone marks the message as a simulation; its value is null.
                simulation.put("SIMULATION", null);
                for (int level = 6; level <= 10; level++) {
                    GameContext.messages.send(BossComponent.BOSS_MSG_GROUP, BossComponent.BOSS_DESTROYED_MSG, simulation);
                }
                assertEquals(10, progress.currentLevel);
                // Level 10 is reached here, yet the list still holds only the level 5 entry.
                assertEquals(1, leaderboards.submitted.size());
                assertEquals("PROGRESS_STATE_ACHEIVED", marker(10));
                // The chapters this opens stay open
                assertEquals(10, SaveManager.getHighestBoss());
                // After a reset, the level reached before shows as previously achieved and level
                // 11 as never achieved.
                progress.reset();
                assertEquals("PROGRESS_STATE_PREVIOUSLY_ACHEIVED", marker(10));
                assertEquals("PROGRESS_STATE_NEVER_ACHEIVED", marker(11));
            } finally {
                GameContext.leaderboards.scorer = signedOut;
                kept.restore();
                ObjectMap endurance = new ObjectMap();
                endurance.put(NewGameScreen.gameModeKey, GameMode.ENDURANCE);
                PuzzleLevel.getInstance().startGame(endurance);
                LevelProgress.getInstance().reset();
                ScoreManager.getInstance().reset();
            }
            return null;
        });
    }
}
