/*
 * Builds an upper and a lower 5-by-4 grid whose wall codes are all zero, and combines them into
 * sequences named from the class name and the inherited stepCount. Each call increments stepCount,
 * so repeated calls on one instance produce different names.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class TwinBlockLayout extends SequenceBuilder {
    Puzzle upperLayer;

    Puzzle lowerLayer;

    public TwinBlockLayout() {
        Puzzle topPuzzle = new Puzzle();
        topPuzzle.blocks = new BlockType[][]{
                {COR, MTL, HOL, HOL},
                {MMM, MTR, MTR, COR},
                {MMM, MTL, MBR, HOL},
                {HOL, MTR, HOL, HOL},
                {HOL, HOL, MMM, MMM}
        };
        topPuzzle.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"}
        };
        upperLayer = topPuzzle;

        Puzzle lowPuzzle = new Puzzle();
        lowPuzzle.blocks = new BlockType[][]{
                {MMM, MMM, HOL, HOL},
                {HOL, HOL, MTR, COR},
                {HOL, MBR, MBR, MMM},
                {COR, MTR, MTR, MMM},
                {HOL, HOL, MBR, HOL}
        };
        lowPuzzle.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"}
        };

        lowerLayer = lowPuzzle;
    }


    /**
     * Add a single one of these layouts.
     */
    public void addSingle(Array sequences, int... isolatedColumns) {
        // The post-increment uses the current stepCount before raising it, so if stepCount is 0
        // this call names the sequence TwinBlockLayout0 and the next call names it
        // TwinBlockLayout1. The class is final, so getSimpleName returns TwinBlockLayout.
        SpawnSequence spawnSequence = new SpawnSequence(getClass().getSimpleName() + (stepCount++), isolatedColumns);
        addStep(0, 0, spawnSequence, upperLayer);
        // lowerLayer goes at first argument 3 with second argument 0, level with upperLayer in the
        // second argument rather than after it.
        addStep(3, 0, spawnSequence, lowerLayer);
        sequences.add(spawnSequence);
    }

    /**
     * Add two of these layouts, one above the other.
     */
    public void addDouble(Array sequences, int... isolatedColumns) {
        SpawnSequence spawnSequence = new SpawnSequence(getClass().getSimpleName() + (stepCount++), isolatedColumns);
        addStep(0, 0, spawnSequence, upperLayer);
        addStep(3, 0, spawnSequence, lowerLayer);
        // The second copy repeats the pair at second argument 5, the row count of both grids, so
        // the copies do not overlap in that direction; stepCount still rises by one per call, not
        // per copy.
        addStep(0, 5, spawnSequence, upperLayer);
        addStep(3, 5, spawnSequence, lowerLayer);
        sequences.add(spawnSequence);
    }

}
