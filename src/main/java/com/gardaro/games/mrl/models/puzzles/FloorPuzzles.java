/*
 * Defines eleven layouts, the most of any of these puzzle classes, each written once by the static
 * initializer onto a fresh Puzzle with block, wall-string and name-string grids of matching shape.
 * Wall strings here use the digits 0 to 2, and name strings use '*' plus the digits 1 to 4.
 * Several layouts pair up as left-right mirrors of one another.
 */
package com.gardaro.games.mrl.models.puzzles;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class FloorPuzzles {

    public static Puzzle first;
    public static Puzzle second;
    public static Puzzle third;
    public static Puzzle fourth;
    public static Puzzle fifth;
    public static Puzzle sixth;
    public static Puzzle seventh;
    public static Puzzle eighth;
    public static Puzzle ninth;
    public static Puzzle tenth;
    public static Puzzle eleventh;

    static {

        // first has wall digit 1 across its whole top row and marks name 1 on both HOL cells
        // beside COR.
        first = new Puzzle();
        first.blocks = new BlockType[][]{
                {MMM, FLR, MMM},
                {HOL, COR, HOL}
        };
        first.blockWalls = new String[][]{
                {"1010", "1010", "1010"},
                {"0000", "0010", "0000"}
        };
        first.blockNames = new String[][]{
                {"****", "****", "****"},
                {"***1", "****", "*1**"}
        };

        second = new Puzzle();
        second.blocks = new BlockType[][]{
                {MTL, FBB, MTR},
                {MMM, COR, MMM}
        };
        second.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0002", "0000", "0200"}
        };
        second.blockNames = new String[][]{
                {"****", "1***", "****"},
                {"****", "**1*", "****"}
        };

        // third and fifth are 3 by 2 mirrors, FRR with COR on its right against FLL with COR on
        // its left, and they have the same name marks.
        third = new Puzzle();
        third.blocks = new BlockType[][]{
                {MTL, MMM},
                {FRR, COR},
                {MBL, MMM}
        };
        third.blockWalls = new String[][]{
                {"0000", "1000"},
                {"0000", "0000"},
                {"0000", "0010"}
        };
        third.blockNames = new String[][]{
                {"****", "****"},
                {"***1", "*1**"},
                {"****", "****"}
        };

        // fourth has two COR cells that each repeat one digit, "1**1" and "22**", while 3 appears
        // in four cells: FBH and all of the bottom row.
        fourth = new Puzzle();
        fourth.blocks = new BlockType[][]{
                {COR, FBH, COR},
                {MMM, COR, MMM}
        };
        fourth.blockWalls = new String[][]{
                {"0010", "0000", "0010"},
                {"0000", "0000", "0000"}
        };
        fourth.blockNames = new String[][]{
                {"1**1", "3***", "22**"},
                {"***3", "**3*", "*3**"}
        };

        fifth = new Puzzle();
        fifth.blocks = new BlockType[][]{
                {MMM, MTR},
                {COR, FLL},
                {MMM, MBR}
        };
        fifth.blockWalls = new String[][]{
                {"2000", "0000"},
                {"0000", "0000"},
                {"0020", "0000"}
        };
        fifth.blockNames = new String[][]{
                {"****", "****"},
                {"***1", "*1**"},
                {"****", "****"}
        };

        sixth = new Puzzle();
        sixth.blocks = new BlockType[][]{
                {FBR, HOL, FBL},
                {MMM, COR, MMM}
        };
        sixth.blockWalls = new String[][]{
                {"0002", "0000", "0200"},
                {"0002", "0000", "0200"}
        };
        sixth.blockNames = new String[][]{
                {"****", "1***", "****"},
                {"****", "**1*", "****"}
        };

        // seventh is the only layout here with FTH, and its only nonzero wall string is on the
        // centre COR.
        seventh = new Puzzle();
        seventh.blocks = new BlockType[][]{
                {FBH, MMM, FBH},
                {MMM, COR, MMM},
                {FTH, COR, FTH},
        };
        seventh.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "2020", "0000"},
                {"0000", "0000", "0000"}
        };
        seventh.blockNames = new String[][]{
                {"****", "****", "****"},
                {"***2", "****", "*2**"},
                {"***1", "**1*", "*1**"}
        };

        // eighth is 4 by 3 with HOL in two opposite corners; its two name marks use different
        // digits, 1 at (1,2) and 2 at (2,0).
        eighth = new Puzzle();
        eighth.blocks = new BlockType[][]{
                {HOL, MTL, MMM},
                {HOL, FBR, COR},
                {COR, FBL, HOL},
                {MMM, MBR, HOL}
        };
        eighth.blockWalls = new String[][]{
                {"0000", "0000", "2000"},
                {"0000", "0002", "0020"},
                {"2000", "0200", "0000"},
                {"0020", "0000", "0000"}
        };
        eighth.blockNames = new String[][]{
                {"****", "****", "****"},
                {"****", "****", "*1**"},
                {"***2", "****", "****"},
                {"****", "****", "****"}
        };


        // ninth places COR cells at both ends of both rows, each marked with a distinct digit from
        // 1 to 4.
        ninth = new Puzzle();
        ninth.blocks = new BlockType[][]{
                {COR, MMM, MMM, COR},
                {COR, FBR, FBL, COR}
        };
        ninth.blockWalls = new String[][]{
                {"2200", "0000", "0000", "2002"},
                {"0220", "0000", "0000", "0022"}
        };
        ninth.blockNames = new String[][]{
                {"***3", "****", "****", "*1**"},
                {"***4", "****", "****", "*2**"}
        };

        // tenth repeats the same wall row twice, and only its FBL and FBR cells carry names.
        tenth = new Puzzle();
        tenth.blocks = new BlockType[][]{
                {FBL, COR, COR, FBR},
                {MMM, MMM, MMM, MMM}
        };
        tenth.blockWalls = new String[][]{
                {"2020", "2220", "2022", "2020"},
                {"2020", "2220", "2022", "2020"}
        };
        tenth.blockNames = new String[][]{
                {"***1", "****", "****", "*2**"},
                {"****", "****", "****", "****"}
        };

        // eleventh is the only layout here with FAA, set in the centre with COR in each corner; as
        // in CorePuzzles.sixth, each corner name string repeats one digit.
        eleventh = new Puzzle();
        eleventh.blocks = new BlockType[][]{
                {COR, MMM, COR},
                {MMM, FAA, MMM},
                {COR, MMM, COR}
        };
        eleventh.blockWalls = new String[][]{
                {"0000", "0202", "0000"},
                {"2020", "0000", "2020"},
                {"0000", "0202", "0000"}
        };
        eleventh.blockNames = new String[][]{
                {"3**3", "****", "11**"},
                {"****", "****", "****"},
                {"**44", "****", "*22*"}
        };

    }

}
