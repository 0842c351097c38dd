package com.gardaro.games.mrl.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.gardaro.GlThread;
import com.gardaro.games.mrl.models.puzzles.GameInPlay;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The player's progress in the preferences, kept under a checksum salted with the program's own
 * secret.
 */
public class SaveManagerTest {

    @BeforeClass
    public static void game() throws Exception {
        // The running game keeps this machine's own preferences and saved game aside
        GameInPlay.start();
    }

    @Test
    public void progressIsReadBackAndPreferencesEditedByHandAreWipedWithTheSavedGame() throws Exception {
        KeptProgress kept = new KeptProgress();
        GlThread.call(() -> {
            Preferences preferences = Gdx.app.getPreferences(SaveManager.prefsName);
            try {
                SaveManager.highScore = 4321;
                SaveManager.highestBoss = 7;
                SaveManager.save();
                SaveManager.highScore = 0;
                SaveManager.highestBoss = 0;
                SaveManager.load();
                assertEquals(4321, SaveManager.getHighScore());
                assertEquals(7, SaveManager.getHighestBoss());
                assertTrue(SaveManager.isBossUnlocked(2));

                // A higher score and every chapter, written in by hand
                Gdx.files.local(SaveManager.gameFileName).writeString("{}", false);
                preferences.putInteger("highScore", 999999);
                preferences.putInteger("highestBoss", 20);
                preferences.flush();
                SaveManager.highScore = 0;
                SaveManager.highestBoss = 0;
                SaveManager.load();
                assertEquals(0, SaveManager.getHighScore());
                assertFalse(SaveManager.isBossUnlocked(2));
                assertFalse(SaveManager.hasSave());
                // What load wrote back is the game's own again, and verifies
                assertEquals(0, preferences.getInteger("highScore"));
                SaveManager.highScore = 55;
                SaveManager.load();
                assertEquals(0, SaveManager.getHighScore());
            } finally {
                kept.restore();
                SaveManager.save();
            }
            return null;
        });
    }
}
