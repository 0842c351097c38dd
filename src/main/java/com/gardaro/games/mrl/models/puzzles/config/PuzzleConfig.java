package com.gardaro.games.mrl.models.puzzles.config;

/**
 * The shape of a game: how many levels it has, each with its marker on the progress bar. The
 * first one made is the one in force.
 */
public final class PuzzleConfig {

    private static PuzzleConfig instance;

    /** The levels of a game, as PuzzleLevel.totalCycles counts them. */
    public int levelCount = 20;

    /** The progress bar holds one marker per level. */
    public int gridSize = levelCount;

    public PuzzleConfig() {
        if (instance == null) {
            instance = this;
        }
    }

    public static PuzzleConfig getInstance() {
        return instance;
    }

    public PuzzleConfig current() {
        return instance;
    }
}
