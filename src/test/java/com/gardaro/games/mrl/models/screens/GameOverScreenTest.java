package com.gardaro.games.mrl.models.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.GlThread;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.PlayRelationship;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ends of a game in the running game: the game-over and player-wins screens, entered on the
 * messages the game sends, end their show on the stats panel, whose Retry button starts the same
 * kind of game again and whose Home button leads to the home screen.
 */
public class GameOverScreenTest {

    static ScreenManager screens;

    @BeforeClass
    public static void game() throws Exception {
        screens = RunningGame.start();
    }

    /** Enters the end screen on its message and runs it until its stats panel shows. */
    static PuzzleScreen end(String message, ScreenState state) {
        GameContext.messages.send(ScreenManager.NAME, message, null);
        RunningGame.frames(1);
        assertEquals(state, screens.currentState);
        assertFalse(SaveManager.isSaveEnabled());
        PuzzleScreen screen = (PuzzleScreen) screens.currentScreen;
        for (int i = 0; i < 500 && screen.phase != PuzzlePhase.SCORE_PANEL; i++) {
            RunningGame.frames(1);
        }
        assertEquals(PuzzlePhase.SCORE_PANEL, screen.phase);
        return screen;
    }

    static void tap(PuzzleScreen screen, String listener) throws ClassNotFoundException {
        RunningGame.tap(RunningGame.withListener(screen.scorePanel.processor.getRoot(), Class.forName(listener)));
        RunningGame.frames(1);
    }

    @Test
    public void theEndScreensShowTheStatsWhoseButtonsLeadToANewGameOrHome() throws Exception {
        GlThread.call(() -> {
            // Not signed in, so no score is submitted before the panel
            SaveManager.setPlayRelationship(PlayRelationship.OUT);
            ObjectMap params = new ObjectMap();
            params.put(NewGameScreen.gameModeKey, GameMode.ENDURANCE);
            GameContext.messages.send(ScreenManager.NAME, "NEW_GAME", params);
            RunningGame.frames(1);

            tap(end("GAME_OVER", ScreenState.GAME_OVER), "com.gardaro.games.mrl.menu.RestartListener");
            RunningGame.frames(1);
            assertEquals(ScreenState.NEW_GAME, screens.currentState);
            assertEquals(GameMode.ENDURANCE, PuzzleLevel.getInstance().gameMode);
            assertTrue(SaveManager.isSaveEnabled());

            tap(end("PLAYER_WINS", ScreenState.PLAYER_WINS), "com.gardaro.games.mrl.menu.HomeListener");
            RunningGame.frames(1);
            assertEquals(ScreenState.MAIN_MENU, screens.currentState);
            return null;
        });
    }
}
