/*
 * Drives the running game, started once for the whole class, through its menus: each test first
 * returns to the main menu with home, then finds buttons by the class of their listener under a
 * stage's root and taps them, with a frame run after each tap before the asserts. All work runs
 * inside GlThread.call, on the game's thread. The ScreenManager and singletons such as LevelMenu,
 * SaveManager and PuzzleLevel keep their state from one test to the next, so no test relies on the
 * screen another left.
 */
package com.gardaro.games.mrl.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.gardaro.GlThread;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.PhysicsTuning;
import com.gardaro.games.mrl.GameLevel;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.behaviors.LaserGun;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.PlayRelationship;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle2;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import com.gardaro.games.mrl.models.screens.LaserPlayerScreen;
import com.gardaro.games.mrl.models.screens.RunningGame;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import com.gardaro.games.mrl.models.screens.ScreenState;
import com.gardaro.games.mrl.models.screens.TutorialScreen;
import com.gardaro.games.mrl.status.ScoreManager;
import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The menus' buttons tapped in the running game, each leading to its screen: the listeners send
 * their messages to ScreenManager (or ask it for a screen), which enters it on its next frame.
 */
public class MenuButtonsTest {

    /**
     * Set once in game() and read by home() and the asserts; the state it holds lasts across
     * tests.
     */
    static ScreenManager screens;

    @BeforeClass
    public static void game() throws Exception {
        // RunningGame.start hands back the manager whose currentState the tests check.
        screens = RunningGame.start();
        // Answered, so that the home screen is set up at once, without the sign-in prompt
        SaveManager.setPlayRelationship(PlayRelationship.OUT);
    }

    static LevelMenu menu() {
        return LevelMenu.getInstance();
    }

    /**
     * Finds the actor by its listener class rather than by a field, searching only under the
     * LevelMenu stage's root.
     */
    static Actor button(Class<?> listener) {
        return RunningGame.withListener(menu().processor.getRoot(), listener);
    }

    /** Taps the actor and lets the game run its next frame. */
    static void tap(Actor actor) {
        RunningGame.tap(actor);
        RunningGame.frames(1);
    }

    /**
     * Goes to the main menu through the manager itself, not a button, runs the frame that enters
     * it, and checks it took, so a failed transition shows here and not in a later assert.
     */
    static void home() {
        screens.requestTransition(ScreenState.MAIN_MENU, null);
        RunningGame.frames(1);
        assertEquals(ScreenState.MAIN_MENU, screens.currentState);
    }

    @Test
    public void homeScreenButtonsLeadToTheChaptersAndBackAndToAnEnduranceGame() throws Exception {
        GlThread.call(() -> {
            home();
            tap(button(ChapterListener.class));
            assertEquals(ScreenState.CHAPTER_MENU, screens.currentState);
            assertTrue(menu().button1to5.isVisible() && menu().backButton.isVisible());

            tap(menu().backButton);
            assertEquals(ScreenState.MAIN_MENU, screens.currentState);
            // Leaving the chapter menu hides its chapter buttons again.
            assertFalse(menu().button1to5.isVisible());

            tap(button(NewEnduranceGameListener.class));
            assertEquals(ScreenState.NEW_GAME, screens.currentState);
            // The endurance button both sets the mode on PuzzleLevel and turns saving on.
            assertEquals(GameMode.ENDURANCE, PuzzleLevel.getInstance().gameMode);
            assertTrue(SaveManager.isSaveEnabled());
            return null;
        });
    }

    @Test
    public void theSettingsHomeButtonSavesTheGameThatResumeTakesUpAgain() throws Exception {
        GlThread.call(() -> {
            home();
            tap(button(NewEnduranceGameListener.class));
            RunningGame.frames(25);
            ScoreManager.getInstance().setScore(1234);

            tap(menu().menuButton);
            tap(menu().background.homeButton);
            assertEquals(ScreenState.MAIN_MENU, screens.currentState);
            // Going home from the settings saves the game and turns saving off; resume below
            // reverses both, reading back the score 1234 and the mode and using up the save.
            assertTrue(SaveManager.hasSave());
            assertFalse(SaveManager.isSaveEnabled());

            // It shows its plain face until it is pressed
            ImageButton resume = (ImageButton) button(ResumeListener.class);
            // assertSame holds because the asset manager returns the one loaded Texture for that
            // path.
            assertSame(GameContext.assets.get("data/texture/ui/button_green.png", Texture.class),
                    ((TextureRegionDrawable) resume.getStyle().imageUp).getRegion().getTexture());
            tap(resume);
            assertEquals(ScreenState.RESUME_GAME, screens.currentState);
            assertEquals(1234, ScoreManager.getInstance().score);
            assertEquals(GameMode.ENDURANCE, PuzzleLevel.getInstance().gameMode);
            assertTrue(SaveManager.isSaveEnabled());
            assertFalse(SaveManager.hasSave());
            return null;
        });
    }

    @Test
    public void theSettingsTutorialButtonReplaysTheTutorialWhichSkipLeaves() throws Exception {
        GlThread.call(() -> {
            home();
            // The tutorial is marked done first, so the replay is checked on a save that has
            // completed it.
            SaveManager.completeTutorial();
            tap(menu().menuButton);
            tap(menu().background.tutorialButton);
            RunningGame.frames(25);
            assertEquals(ScreenState.TUTORIAL, screens.currentState);

            // hud is private, so it is read by reflection; the skip listener is then found by its
            // name with Class.forName rather than a class literal.
            Field hud = LaserPlayerScreen.class.getDeclaredField("hud");
            hud.setAccessible(true);
            TutorialScreen tutorial = (TutorialScreen) hud.get(LaserPlayerScreen.getInstance());
            tap(RunningGame.withListener(tutorial.processor.getRoot(),
                    Class.forName("com.gardaro.games.mrl.models.screens.SkipListener")));
            assertEquals(ScreenState.MAIN_MENU, screens.currentState);
            return null;
        });
    }

    @Test
    public void theRunningGameStandsStillWhileTheSettingsOverlayIsOpen() throws Exception {
        GlThread.call(() -> {
            home();
            tap(button(NewEnduranceGameListener.class));
            Puzzle2 puzzle = GameLevel.puzzle(3, 0, BlockType.COR);
            // The one-core puzzle has a single block, so the first value is its only one.
            GravityBehavior block = (GravityBehavior) puzzle.blocks.values().next();
            RunningGame.frames(5);

            tap(menu().menuButton);
            // Taken after the overlay opens; the zero delta below means the body must not move at
            // all in the ten frames.
            float held = block.world.physics.body.getPosition().y;
            RunningGame.frames(10);
            assertEquals(held, block.world.physics.body.getPosition().y, 0);

            // The close button sits under the settings overlay's own root, not the menu's.
            tap(RunningGame.withListener(menu().background.processor.getRoot(), CloseListener.class));
            RunningGame.frames(5);
            // Closing the overlay lets the block fall again, so its y drops below the held value.
            assertTrue(block.world.physics.body.getPosition().y < held);
            return null;
        });
    }

    @Test
    public void theChargedPowerButtonSetsOffTheUltimateBeamForEightSeconds() throws Exception {
        GlThread.call(() -> {
            home();
            tap(button(NewEnduranceGameListener.class));
            // Charged as an ultimate block's slide-in charges it (ButtonSlideIn)
            GameContext.messages.send("UltimateButtonGroup", "activate", null);
            // Pressing the power button once it is charged starts the beam.
            tap(RunningGame.withListener(menu().processor.getRoot(), PressLogListener.class));
            assertTrue(LaserGun.ultimateActive);

            // The seconds are turned into frames by dividing by the physics time step; at a step
            // of 1/60 s, 8.5 s is 510 frames, half a second past the beam's end.
            RunningGame.frames((int) (8.5f / PhysicsTuning.timeStep));
            assertFalse(LaserGun.ultimateActive);
            // Used up: a second press sets off nothing
            tap(RunningGame.withListener(menu().processor.getRoot(), PressLogListener.class));
            assertFalse(LaserGun.ultimateActive);
            return null;
        });
    }
}
