/*
 * Defines eight fixed puzzle layouts as public static Puzzle fields, all built once in a static
 * initializer that runs when the class is first initialized. Each layout gets a fresh Puzzle and
 * three parallel grids: block types, a four-digit wall string per cell, and a four-character name
 * string per cell in which '*' fills unmarked positions. The outer array indexes rows and the
 * inner one columns, and in every puzzle here the three grids share the same row and column
 * counts. The fields are not final, so any caller can replace a puzzle after initialization.
 */
package com.gardaro.games.mrl.models.puzzles;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class AnvilPuzzles {
    public static Puzzle first;
    public static Puzzle second;
    public static Puzzle third;
    public static Puzzle fourth;
    public static Puzzle fifth;
    public static Puzzle sixth;
    public static Puzzle seventh;
    public static Puzzle eighth;


    static {
        // Each Puzzle starts empty and has its grids assigned directly, so their shapes are kept
        // equal only by hand; first is 2 rows by 2 columns.
        first = new Puzzle();
        first.blocks = new BlockType[][]{
                {ANV, MMM},
                {FBL, COR}
        };
        // Wall strings in this class use only the digits 0 and 2.
        first.blockWalls = new String[][]{
                {"2222", "0000"},
                {"0000", "2220"}
        };
        first.blockNames = new String[][]{
                {"****", "****"},
                {"***1", "****"}
        };

        // second mirrors first left to right: ANV and FBR move to the right column, and the name
        // mark moves from the fourth to the second character.
        second = new Puzzle();
        second.blocks = new BlockType[][]{
                {MMM, ANV},
                {COR, FBR}
        };
        second.blockWalls = new String[][]{
                {"0000", "2222"},
                {"2022", "0000"}
        };
        second.blockNames = new String[][]{
                {"****", "****"},
                {"****", "*1**"}
        };

        // third widens to 2 by 3 and marks name 1 on the FBR and FBL cells on either side of COR.
        third = new Puzzle();
        third.blocks = new BlockType[][]{
                {MMM, ANV, MMM},
                {FBR, COR, FBL}
        };
        third.blockWalls = new String[][]{
                {"0000", "2222", "0000"},
                {"0000", "0020", "0000"}
        };
        third.blockNames = new String[][]{
                {"****", "****", "****"},
                {"***1", "****", "*1**"}
        };

        // From fourth on the grids are 3 by 3; fourth and fifth mirror each other, with the ANV
        // column and the COR cell swapped between right and left and identical name grids.
        fourth = new Puzzle();
        fourth.blocks = new BlockType[][]{
                {MMM, MTR, ANV},
                {COR, FBH, ANV},
                {MMM, MBR, ANV}
        };
        fourth.blockWalls = new String[][]{
                {"2000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0020", "0000", "0000"}
        };
        fourth.blockNames = new String[][]{
                {"****", "****", "****"},
                {"***1", "****", "*1**"},
                {"****", "****", "****"}
        };

        fifth = new Puzzle();
        fifth.blocks = new BlockType[][]{
                {ANV, MTL, MMM},
                {ANV, FBH, COR},
                {ANV, MBL, MMM}
        };
        fifth.blockWalls = new String[][]{
                {"0000", "0000", "2000"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0020"}
        };
        fifth.blockNames = new String[][]{
                {"****", "****", "****"},
                {"***1", "****", "*1**"},
                {"****", "****", "****"}
        };

        // sixth is the only layout here that marks names in column 1, at (0,1) and (2,1).
        sixth = new Puzzle();
        sixth.blocks = new BlockType[][]{
                {ANV, ANV, ANV},
                {MTL, FBH, MTR},
                {MMM, COR, MMM}
        };
        sixth.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0002", "0000", "0200"}
        };
        sixth.blockNames = new String[][]{
                {"****", "1***", "****"},
                {"****", "****", "****"},
                {"****", "**1*", "****"}
        };

        seventh = new Puzzle();
        seventh.blocks = new BlockType[][]{
                {ANV, ANV, ANV},
                {COR, BMB, COR},
                {FBH, FBH, FBH}
        };
        // seventh uses the same wall row at rows 0 and 2 and is the only layout in this class
        // whose names include 2.
        seventh.blockWalls = new String[][]{
                {"2022", "2020", "2220"},
                {"0000", "0000", "0000"},
                {"2022", "2020", "2220"}
        };
        seventh.blockNames = new String[][]{
                {"****", "****", "****"},
                {"***2", "****", "*1**"},
                {"****", "****", "****"}
        };

        // eighth puts the ANV row at the bottom, where sixth and seventh have it at the top.
        eighth = new Puzzle();
        eighth.blocks = new BlockType[][]{
                {MMM, MMM, MMM},
                {FBR, COR, FBL},
                {ANV, ANV, ANV}
        };
        eighth.blockWalls = new String[][]{
                {"2020", "2020", "2020"},
                {"0000", "0000", "0000"},
                {"2220", "2202", "2022"}
        };
        eighth.blockNames = new String[][]{
                {"****", "****", "****"},
                {"***1", "****", "*1**"},
                {"****", "****", "****"}
        };

    }
}
