package com.gardaro.games.mrl.models;

/**
 * The player's progress as SaveManager holds it (last score, high score, highest level), kept by a
 * test that plays and put back afterwards, so the tests after it find the game as it was.
 */
public final class KeptProgress {

    private final int level = SaveManager.level;
    private final int highScore = SaveManager.highScore;
    private final int highestBoss = SaveManager.highestBoss;

    /** As on a first launch: nothing scored, no level reached. */
    public KeptProgress clear() {
        SaveManager.level = 0;
        SaveManager.highScore = 0;
        SaveManager.highestBoss = 0;
        return this;
    }

    public void restore() {
        SaveManager.level = level;
        SaveManager.highScore = highScore;
        SaveManager.highestBoss = highestBoss;
    }
}
