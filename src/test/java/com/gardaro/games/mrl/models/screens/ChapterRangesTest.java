package com.gardaro.games.mrl.models.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.gardaro.GlThread;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.menu.LevelMenu;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.KeptProgress;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The chapters screen's level ranges in the running game: 1-5 is always open; 6-10, 11-15 and
 * 16-20 open only with the full game bought (the purchase's session) and once the player has
 * reached level 5, 10 and 15. A locked range shows its lock and can't be started; an open one
 * starts its chapter.
 */
public class ChapterRangesTest {

    static ScreenManager screens;

    @BeforeClass
    public static void game() throws Exception {
        screens = RunningGame.start();
    }

    static void chapters() {
        GameContext.messages.send(ScreenManager.NAME, "CHAPTER", null);
        RunningGame.frames(1);
        assertEquals(ScreenState.CHAPTER_MENU, screens.currentState);
    }

    /** Which of 6-10, 11-15 and 16-20 are locked, each checked to show its lock as it is. */
    static String locked() {
        LevelMenu menu = LevelMenu.getInstance();
        assertFalse(menu.button1to5.isDisabled());
        TextButton[] ranges = {menu.button6to10, menu.button11to15, menu.button16to20};
        boolean[] locks = {menu.lock6to10Icon.isVisible(), menu.lock11to15Icon.isVisible(), menu.lock16to20Icon.isVisible()};
        String locked = "";
        for (int i = 0; i < 3; i++) {
            assertEquals(ranges[i].isDisabled(), locks[i]);
            locked += ranges[i].isDisabled() ? "L" : "-";
        }
        return locked;
    }

    @Test
    public void rangesOpenWithThePurchaseAndTheLevelsReached() throws Exception {
        GlThread.call(() -> {
            LevelMenu menu = LevelMenu.getInstance();
            // Not bought: every level reached, and still only 1-5 open
            assertFalse(SaveManager.hasSession());
            SaveManager.updateHighestBoss(20);
            chapters();
            assertEquals("LLL", locked());
            RunningGame.tap(menu.button6to10);
            RunningGame.frames(1);
            assertEquals(ScreenState.CHAPTER_MENU, screens.currentState);
            RunningGame.tap(menu.button1to5);
            RunningGame.frames(1);
            assertEquals(ScreenState.NEW_GAME, screens.currentState);
            assertEquals(GameMode.CHAPTER, PuzzleLevel.getInstance().gameMode);
            assertEquals(1, PuzzleLevel.getInstance().chapterLevel);

            // Bought: each range opens once its first level has been reached
            new KeptProgress().clear();
            SaveManager.clearSession();
            chapters();
            assertEquals("LLL", locked());
            SaveManager.updateHighestBoss(5);
            chapters();
            assertEquals("-LL", locked());
            SaveManager.updateHighestBoss(15);
            chapters();
            assertEquals("---", locked());
            RunningGame.tap(menu.button11to15);
            RunningGame.frames(1);
            assertEquals(ScreenState.NEW_GAME, screens.currentState);
            assertEquals(3, PuzzleLevel.getInstance().chapterLevel);
            assertEquals(10, PuzzleLevel.getInstance().cycleCount);
            return null;
        });
    }
}
