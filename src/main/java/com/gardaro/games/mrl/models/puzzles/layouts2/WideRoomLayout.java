/*
 * Defines five one-cell patterns that differ only in block type or wall string. build places four
 * of them as nine steps in a three-by-three arrangement of one SpawnSequence and appends it to the
 * caller's options. The constructor fills the fields that build reads.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class WideRoomLayout extends SequenceBuilder {

    Puzzle floorPattern;
    Puzzle midPattern;
    Puzzle lowPattern;
    Puzzle highPattern;
    Puzzle holePattern;

    public WideRoomLayout() {
        // floorPattern's wall string is all zeros; the other patterns have one to three 1 digits.
        Puzzle floor = new Puzzle();
        floor.blocks =
                new BlockType[][]{
                        {COR}
                };
        floor.blockWalls = new String[][]{
                {
                        "0000"
                }
        };
        floorPattern = floor;

        Puzzle mid = new Puzzle();
        mid.blocks =
                new BlockType[][]{
                        {COR}
                };
        mid.blockWalls = new String[][]{
                {
                        "0010"
                }
        };
        midPattern = mid;

        Puzzle low = new Puzzle();
        low.blocks =
                new BlockType[][]{
                        {COR}
                };
        low.blockWalls = new String[][]{
                {
                        "0011"
                }
        };
        lowPattern = low;

        Puzzle high = new Puzzle();
        high.blocks =
                new BlockType[][]{
                        {COR}
                };
        high.blockWalls = new String[][]{
                {
                        "0110"
                }
        };
        highPattern = high;

        Puzzle hole = new Puzzle();
        hole.blocks =
                new BlockType[][]{
                        {HOL}
                };
        hole.blockWalls = new String[][]{
                {
                        "0111"
                }
        };
        holePattern = hole;

    }


    /**
     * count starts at 0 on each instance and rises by one per build, so the names run
     * WideRoomLayout0, WideRoomLayout1, and so on, and a second instance starts again at
     * WideRoomLayout0.
     */
    int count = 0;

    /**
     * First arguments 1, 3 and 5 repeat for second arguments 0, 3 and 6. floorPattern fills the 0
     * group and midPattern the 3 group, and the 6 group takes highPattern, midPattern and
     * lowPattern.
     */
    public final void build(Array options, int... minimumDifficultyAndMaximumDifficulty) {
        SpawnSequence sequence = new SpawnSequence(this.getClass().getSimpleName() + count++, minimumDifficultyAndMaximumDifficulty);

        addStep(1, 0, sequence, floorPattern);
        addStep(3, 0, sequence, floorPattern);
        addStep(5, 0, sequence, floorPattern);

        addStep(1, 3, sequence, midPattern);
        addStep(3, 3, sequence, midPattern);
        addStep(5, 3, sequence, midPattern);

        addStep(1, 6, sequence, highPattern);
        addStep(3, 6, sequence, midPattern);
        addStep(5, 6, sequence, lowPattern);


        options.add(sequence);

    }
}
