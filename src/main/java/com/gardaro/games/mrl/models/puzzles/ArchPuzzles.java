/*
 * Builds the single ArchPuzzles.first layout in a static initializer: a 3 by 5 block grid, a wall
 * grid holding only 0 digits, and a name grid marking 1 in four cells around the centre column.
 */
package com.gardaro.games.mrl.models.puzzles;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class ArchPuzzles {
    public static Puzzle first;

    static {

        first = new Puzzle();
        first.blocks = new BlockType[][]{
                {HOL, MTL, COR, MTR, HOL},
                {FBL, MMM, COR, MMM, FBR},
                {HOL, MTL, HRD, MTR, HOL},
        };
        first.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000"}
        };
        first.blockNames = new String[][]{
                {"****", "****", "1***", "****", "****"},
                {"***1", "****", "****", "****", "*1**"},
                {"****", "****", "**1*", "****", "****"}
        };

    }


}
