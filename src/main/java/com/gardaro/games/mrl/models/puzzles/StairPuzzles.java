/*
 * Defines two layouts that use STR and STL blocks, each built once in the static initializer like
 * the other puzzle classes. first is 2 by 5 with name 1 on STR and on the HOL beside it; second is
 * 4 by 3 with names 1 and 2 stacked in its last column.
 */
package com.gardaro.games.mrl.models.puzzles;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class StairPuzzles {

    public static Puzzle first;
    public static Puzzle second;

    static {

        first = new Puzzle();
        first.blocks = new BlockType[][]{
                {MMM, HOL, HOL, MMM, COR},
                {FBR, STR, HOL, MMM, FBL}
        };
        // Both rows of first share identical wall strings.
        first.blockWalls = new String[][]{
                {"1011", "0000", "0000", "1010", "1110"},
                {"1011", "0000", "0000", "1010", "1110"}
        };
        first.blockNames = new String[][]{
                {"****", "****", "****", "****", "****"},
                {"****", "**1*", "**1*", "****", "****"}
        };

        second = new Puzzle();
        second.blocks = new BlockType[][]{
                {HOL, COR, MMM},
                {HOL, HRD, MMM},
                {FBR, HOL, HOL},
                {FTR, HOL, STL}
        };
        second.blockWalls = new String[][]{
                {"0000", "1101", "1101"},
                {"0000", "0101", "0101"},
                {"2002", "0000", "0000"},
                {"0022", "0020", "0020"}
        };
        second.blockNames = new String[][]{
                {"****", "****", "****"},
                {"****", "****", "****"},
                {"****", "****", "*1**"},
                {"****", "****", "*2**"}
        };

    }
}
