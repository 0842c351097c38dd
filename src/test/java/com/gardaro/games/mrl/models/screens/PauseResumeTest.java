package com.gardaro.games.mrl.models.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.GlThread;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.GameLevel;
import com.gardaro.games.mrl.arena.ArenaState;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.PlayRelationship;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle2;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The running game paused and resumed as the app is (libGDX's pause and resume on the shown
 * screen): the game and the best score are saved, the mirrors are held and the level stands still
 * until it resumes.
 */
public class PauseResumeTest {

    static ScreenManager screens;

    @BeforeClass
    public static void game() throws Exception {
        screens = RunningGame.start();
    }

    static float height(Puzzle2 puzzle) {
        GravityBehavior block = (GravityBehavior) puzzle.blocks.values().next();
        return block.world.physics.body.getPosition().y;
    }

    @Test
    public void aPausedGameIsSavedAndStandsStillUntilItResumes() throws Exception {
        GlThread.call(() -> {
            // Not signed in to the game services: the resumed game runs on all the same
            SaveManager.setPlayRelationship(PlayRelationship.OUT);
            ObjectMap params = new ObjectMap();
            params.put(NewGameScreen.gameModeKey, GameMode.ENDURANCE);
            GameContext.messages.send(ScreenManager.NAME, "NEW_GAME", params);
            RunningGame.frames(1);
            assertEquals(ScreenState.NEW_GAME, screens.currentState);
            assertFalse(SaveManager.hasSave());
            Puzzle2 puzzle = GameLevel.puzzle(3, 0, BlockType.COR);
            RunningGame.frames(5);
            float falling = height(puzzle);
            RunningGame.frames(5);
            assertTrue(height(puzzle) < falling);

            // A new best, as a destroyed core records it
            int best = SaveManager.getHighScore() + 100;
            SaveManager.recordLevel(best);
            RunningGame.screen.pause();
            assertTrue(SaveManager.hasSave());
            assertEquals(best, Gdx.app.getPreferences("beam_props").getInteger("highScore"));
            assertTrue(ArenaState.getInstance().movementLocked);
            float paused = height(puzzle);
            RunningGame.frames(10);
            assertEquals(paused, height(puzzle), 0);

            RunningGame.screen.resume();
            assertFalse(ArenaState.getInstance().movementLocked);
            RunningGame.frames(5);
            assertTrue(height(puzzle) < paused);
            return null;
        });
    }
}
