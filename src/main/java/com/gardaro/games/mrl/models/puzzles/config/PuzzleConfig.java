package com.gardaro.games.mrl.models.puzzles.config;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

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

    /**
     * The boss sequences, spread by BossPuzzle over the levels: a boss wave closes each one. The
     * game's boss data did not come with it: in its plainest working form each is a single boss
     * block.
     */
    public Array levels() {
        Puzzle boss = new Puzzle();
        boss.blocks = new BlockType[][]{{BlockType.BOS}};
        boss.blockWalls = new String[][]{{"0000"}};
        Array levels = new Array();
        for (int level = 0; level < levelCount; level++) {
            SpawnSequence sequence = new SpawnSequence("Boss" + level, levelCount);
            SequenceBuilder.addStep(0, 0, sequence, boss);
            levels.add(sequence);
        }
        return levels;
    }
}
