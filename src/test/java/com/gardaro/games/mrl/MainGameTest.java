package com.gardaro.games.mrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.gardaro.GlThread;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.screens.RunningGame;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import com.gardaro.games.mrl.models.screens.ScreenState;
import org.junit.Test;

/**
 * MainGame.create shows the level screen, and once its splash is over the level starts on the
 * tutorial the first time; on a later start the tutorial sends a player who has done it to the home
 * screen.
 */
public class MainGameTest {

    @Test
    public void aFirstLaunchStartsOnTheTutorialAndADoneTutorialLeadsHome() throws Exception {
        ScreenManager screens = RunningGame.start();
        GlThread.call(() -> {
            assertSame(MainGame.levelScreen, GameContext.app.getScreen());
            assertEquals(ScreenState.TUTORIAL, screens.currentState);

            // The next start (the level loader's screen manager) reads the saved tutorial
            SaveManager.completeTutorial();
            SaveManager.save();
            ScreenManager next = new ScreenManager();
            next.update();
            assertEquals(ScreenState.MAIN_MENU, next.currentState);
            return null;
        });
    }
}
