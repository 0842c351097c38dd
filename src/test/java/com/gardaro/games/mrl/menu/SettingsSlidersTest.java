/*
 * Opens the settings overlay with the menu button, moves both sliders, and checks where each value
 * lands: the sound and music volumes, the beam_props preferences, and SaveManager after a fresh
 * load. musicVolume reads MusicPlayer's private volume field by reflection.
 */
package com.gardaro.games.mrl.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.gardaro.GlThread;
import com.gardaro.audio.MusicPlayer;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.screens.RunningGame;
import java.lang.reflect.Field;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The settings' Effects and Music sliders in the running game: a value moved to is applied to the
 * volumes at once (scaled), saved in the preferences in slider units, and read back by the next
 * load as the game's settings.
 */
public class SettingsSlidersTest {

    @BeforeClass
    public static void game() throws Exception {
        RunningGame.start();
    }

    static float musicVolume() throws ReflectiveOperationException {
        Field volume = MusicPlayer.class.getDeclaredField("volume");
        volume.setAccessible(true);
        return volume.getFloat(GameContext.audio.music);
    }

    @Test
    public void slidersApplyTheVolumesAndSaveThemToBeReadBack() throws Exception {
        GlThread.call(() -> {
            LevelMenu menu = LevelMenu.getInstance();
            SettingsScreen settings = menu.background;
            RunningGame.tap(menu.menuButton);
            assertTrue(settings.active);
            settings.effectsSlider.setValue(1.5f);
            settings.musicSlider.setValue(0.5f);
            // Effects 1.5 gives a sound volume of 0.15, a tenth; music 0.5 gives 0.02, or 0.04 per
            // slider unit.
            assertEquals(0.15f, GameContext.audio.sound.volume, 1e-5f);
            assertEquals(0.02f, musicVolume(), 1e-5f);

            Preferences preferences = Gdx.app.getPreferences("beam_props");
            assertEquals(1.5f, preferences.getFloat("effectsVolume"), 1e-5f);
            assertEquals(0.5f, preferences.getFloat("musicVolume"), 1e-5f);
            // Zeroed before load, so the asserts after it pass only if load reads the values back
            // from the preferences.
            SaveManager.setEffectsVolume(0);
            SaveManager.setMusicVolume(0);
            SaveManager.load();
            assertEquals(1.5f, SaveManager.getEffectsVolume(), 1e-5f);
            assertEquals(0.5f, SaveManager.getMusicVolume(), 1e-5f);

            // Closing leaves the settings inactive for later tests that share the running game.
            RunningGame.tap(RunningGame.withListener(settings.processor.getRoot(), CloseListener.class));
            assertFalse(settings.active);
            return null;
        });
    }
}
