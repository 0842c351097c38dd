/*
 * Builds five block patterns and combines them into one SpawnSequence of six steps, one pattern
 * used twice, which is appended to the caller's options. Four patterns are three-by-two grids,
 * each mixing COR, HOL and MMM with one of MTL, MBL, MTR or MBR. The fifth is a single column
 * seven cells tall. The constructor must run first because build reads the fields it sets, and
 * build adds every step through addStep.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class TallRoomLayout extends SequenceBuilder {

    Puzzle roomPattern;
    Puzzle leftPattern;
    Puzzle rightPattern;
    Puzzle topPattern;
    Puzzle stairPattern;

    public TallRoomLayout() {
        // Every wall string in these five patterns is all zeros, so they differ only in their
        // block grids.
        Puzzle rB = new Puzzle();
        rB.blocks =
                new BlockType[][]{
                        {COR, HOL},
                        {MTL, MMM},
                        {MMM, HOL},
                };
        rB.blockWalls = new String[][]{
                {
                        "0000",
                        "0000"
                },
                {
                        "0000",
                        "0000"
                },
                {
                        "0000",
                        "0000"
                },
        };
        roomPattern = rB;

        // leftPattern is roomPattern with its rows in reverse order and MTL changed to MBL.
        Puzzle lPuz = new Puzzle();
        lPuz.blocks =
                new BlockType[][]{
                        {MMM, HOL},
                        {MBL, MMM},
                        {COR, HOL},
                };
        lPuz.blockWalls = new String[][]{
                {
                        "0000",
                        "0000"
                },
                {
                        "0000",
                        "0000"
                },
                {
                        "0000",
                        "0000"
                },
        };
        leftPattern = lPuz;

        // rightPattern is roomPattern with each row's two cells swapped and MTL changed to MTR.
        Puzzle rPuz = new Puzzle();
        rPuz.blocks =
                new BlockType[][]{
                        {HOL, COR},
                        {MMM, MTR},
                        {HOL, MMM},
                };
        rPuz.blockWalls = new String[][]{
                {
                        "0000",
                        "0000"
                },
                {
                        "0000",
                        "0000"
                },
                {
                        "0000",
                        "0000"
                },
        };
        rightPattern = rPuz;

        // topPattern is rightPattern with its rows in reverse order and MTR changed to MBR.
        Puzzle tPuz = new Puzzle();
        tPuz.blocks =
                new BlockType[][]{
                        {HOL, MMM},
                        {MMM, MBR,},
                        {HOL, COR},
                };
        tPuz.blockWalls = new String[][]{
                {
                        "0000",
                        "0000"
                },
                {
                        "0000",
                        "0000"
                },
                {
                        "0000",
                        "0000"
                },
        };
        topPattern = tPuz;


        // The stair column has COR first, MMM at the fourth and seventh cells, and HOL elsewhere.
        Puzzle sPuz = new Puzzle();
        sPuz.blocks =
                new BlockType[][]{
                        {COR,},
                        {HOL,},
                        {HOL,},
                        {MMM,},
                        {HOL,},
                        {HOL,},
                        {MMM,},

                };
        sPuz.blockWalls = new String[][]{
                {
                        "0000",
                },
                {
                        "0000",
                },
                {
                        "0000",
                },
                {
                        "0000",
                },
                {
                        "0000",
                },
                {
                        "0000",
                },
                {
                        "0000",
                },
        };
        stairPattern = sPuz;
    }


    /**
     * Adds, in order: roomPattern at (0, 6), leftPattern at (0, 3), rightPattern at (5, 3),
     * topPattern at (5, 0), roomPattern again at (0, 0) and stairPattern at (3, 1). The name uses
     * the inherited stepCount, read and then incremented, so a value of 2 gives TallRoomLayout2.
     */
    public final void build(Array options, int... minimumDifficultyAndMaximumDifficulty) {

        SpawnSequence sequence = new SpawnSequence(this.getClass().getSimpleName() + stepCount++, minimumDifficultyAndMaximumDifficulty);

        addStep(0, 6, sequence, roomPattern);
        addStep(0, 3, sequence, leftPattern);
        addStep(5, 3, sequence, rightPattern);
        addStep(5, 0, sequence, topPattern);
        addStep(0, 0, sequence, roomPattern);
        addStep(3, 1, sequence, stairPattern);


        options.add(sequence);
    }
}
