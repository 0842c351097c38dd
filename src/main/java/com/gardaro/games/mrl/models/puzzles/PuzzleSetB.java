/*
 * Defines two more puzzle layouts in the same three-grid form, built once in the static
 * initializer. Both are 3 by 5 and contain ANV cells, whose wall strings are the only ones here
 * holding the digit 2.
 */
package com.gardaro.games.mrl.models.puzzles;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class PuzzleSetB {


    public static Puzzle layout1;
    public static Puzzle layout2;

    static {

        layout1 = new Puzzle();
        // Each row ends with a trailing comma, which adds no sixth column.
        layout1.blocks = new BlockType[][]{
                {COR, ANV, NUL, NUL, NUL,},
                {HOL, COR, ANV, NUL, NUL,},
                {HOL, HOL, COR, ANV, NUL,}
        };
        layout1.blockWalls = new String[][]{
                {"0000", "0022", "0000", "0000", "0000",},
                {"0000", "0000", "0022", "0000", "0000",},
                {"0000", "0000", "0000", "0022", "0000",}
        };
        layout1.blockNames = new String[][]{
                {"***3", "****", "****", "****", "****",},
                {"***2", "****", "****", "****", "****",},
                {"**31", "**2*", "**1*", "****", "****",}
        };


        // Mirrors layout1's blocks left to right. The ANV wall string changes from "0022" to
        // "0220", and the names move to mirrored columns with different contents: row 2's "**31"
        // at column 0 becomes "*13*" at column 4.
        layout2 = new Puzzle();
        layout2.blocks = new BlockType[][]{
                {NUL, NUL, NUL, ANV, COR,},
                {NUL, NUL, ANV, COR, HOL,},
                {NUL, ANV, COR, HOL, HOL,}
        };
        layout2.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0220", "0000",},
                {"0000", "0000", "0220", "0000", "0000",},
                {"0000", "0220", "0000", "0000", "0000",}
        };
        layout2.blockNames = new String[][]{
                {"****", "****", "****", "****", "*3**",},
                {"****", "****", "****", "****", "*2**",},
                {"****", "****", "**1*", "**2*", "*13*",}
        };

    }
}
