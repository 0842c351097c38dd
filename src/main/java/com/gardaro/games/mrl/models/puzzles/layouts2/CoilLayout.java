/*
 * Builds two 3-by-4 coil grids and one 6-by-7 wide grid, then places them at first arguments
 * derived from LayoutConstants.gridCount / 2 in named sequences appended to the caller's Array.
 * The division is integer, and the second addStep argument rises by one per piece in the order the
 * pieces are added.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class CoilLayout extends SequenceBuilder {

    /**
     * coilLeft and coilRight share their top two rows of blocks and differ only in their bottom
     * row and their wall codes.
     */
    Puzzle coilLeft;
    Puzzle coilRight;
    Puzzle coilWide;

    public CoilLayout() {

        Puzzle left = new Puzzle();
        left.blocks = new BlockType[][]{
                {MTL, HOL, HOL, MTR},
                {MMM, HOL, HOL, MMM},
                {MBL, MBL, COR, MBR},
        };
        left.blockWalls = new String[][]{

                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0100"},
                {"0000", "0000", "0010", "0000"},
        };
        coilLeft = left;

        Puzzle right = new Puzzle();
        right.blocks = new BlockType[][]{
                {MTL, HOL, HOL, MTR},
                {MMM, HOL, HOL, MMM},
                {MBL, HOL, MBL, COR},
        };
        right.blockWalls = new String[][]{

                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0010"},
        };
        coilRight = right;

        Puzzle wide = new Puzzle();
        wide.blocks = new BlockType[][]{
                {MTL, COR, HOL, MTL, HOL, MMM, MTR},
                {MMM, HOL, HOL, HOL, HOL, HOL, HOL},
                {HOL, HOL, HOL, HOL, HOL, HOL, HOL},
                {HOL, HOL, HOL, HOL, HOL, HOL, HOL},
                {HOL, HOL, HOL, HOL, HOL, HOL, MMM},
                {MBL, MMM, HOL, HOL, HOL, HOL, MBR},
        };
        wide.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000", "0000", "0000", "0000"},
                {"0002", "0000", "0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000", "0000", "0200"},
                {"0000", "0020", "0000", "0000", "0000", "0000", "0000"},
        };
        coilWide = wide;

    }

    /**
     * center is gridCount / 2 - 3 after truncation, so a gridCount of 10 gives 2 and steps at
     * first arguments 2, 4 and 3 with second arguments 0, 1 and 2. An odd gridCount of 11 also
     * gives 2.
     */
    public void addCoil2(Array sequences, final int... isolatedCells) {
        SpawnSequence coil2 = new SpawnSequence("coil2", isolatedCells);
        int center = LayoutConstants.gridCount / 2 - 3;
        addStep(center, 0, coil2, coilWide);
        addStep(center+2, 1, coil2, coilLeft);
        addStep(center+1, 2, coil2, coilRight);
        sequences.add(coil2);
    }

    /**
     * Uses gridCount / 2 - 1, so a gridCount of 10 puts coilLeft at 4 and coilRight at 3, with
     * second arguments 0 and 1; the wide grid is not used here.
     */
    public void addCoil1(Array sequences, final int... isolatedCells) {
        SpawnSequence coil1 = new SpawnSequence("coil1", isolatedCells);
        int center = LayoutConstants.gridCount / 2 - 1;
        addStep(center, 0, coil1, coilLeft);
        addStep(center - 1, 1, coil1, coilRight);
        sequences.add(coil1);
    }
}
