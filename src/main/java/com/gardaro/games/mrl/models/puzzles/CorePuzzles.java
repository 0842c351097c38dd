/*
 * Defines eight layouts the same way as the other puzzle classes: the static initializer fills the
 * public static fields once, giving each Puzzle a block grid, a wall-string grid and a name-string
 * grid of equal shape. Wall strings here use the digits 0 to 3, and name strings use '*' plus the
 * digits 1 to 4. Sizes range from 2 by 2 up to 5 by 4. Some cells repeat a single digit in two
 * positions of their name string.
 */
package com.gardaro.games.mrl.models.puzzles;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class CorePuzzles {

    public static Puzzle first;
    public static Puzzle second;
    public static Puzzle third;
    public static Puzzle fourth;
    public static Puzzle fifth;
    public static Puzzle sixth;
    public static Puzzle seventh;
    public static Puzzle eighth;

    static {

        // first has NUL cells in two opposite corners and wall strings made only of 0 and 1; its
        // names put 1 at (1,0) and 2 at (0,2).
        first = new Puzzle();
        first.blocks = new BlockType[][]{
                {NUL, COR, HRD},
                {HRD, COR, NUL}
        };
        first.blockWalls = new String[][]{
                {"0000", "1011", "1010"},
                {"1010", "1110", "0000"}
        };
        first.blockNames = new String[][]{
                {"****", "****", "*2**"},
                {"***1", "****", "****"}
        };

        // In second both HRD cells carry name 1 in the same third position, so one digit can mark
        // more than one cell.
        second = new Puzzle();
        second.blocks = new BlockType[][]{
                {COR, COR},
                {HRD, HRD}
        };
        second.blockWalls = new String[][]{
                {"2202", "2202"},
                {"0000", "0000"}
        };
        second.blockNames = new String[][]{
                {"****", "****"},
                {"**1*", "**1*"}
        };

        // third is 5 by 4, and each of the digits 1 to 3 marks several cells; for example 1
        // appears at (0,1), (1,0) and (1,3), and 3 at (3,0), (3,3) and (4,1).
        third = new Puzzle();
        third.blocks = new BlockType[][]{
                {HOL, HRD, HOL, HOL},
                {HRD, COR, HRD, HOL},
                {HOL, HRD, COR, HRD},
                {HRD, COR, HRD, HOL},
                {HOL, HRD, HOL, HOL}
        };
        third.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"}
        };
        third.blockNames = new String[][]{
                {"****", "1***", "2***", "****"},
                {"***1", "****", "****", "*1**"},
                {"***2", "****", "****", "*2**"},
                {"***3", "****", "****", "*3**"},
                {"****", "**3*", "**2*", "****"}
        };

        // fourth shares its first three block rows with third, replaces the last row with one
        // whose HRD sits at column 2, and uses only the digits 1 and 2 in names.
        fourth = new Puzzle();
        fourth.blocks = new BlockType[][]{
                {HOL, HRD, HOL, HOL},
                {HRD, COR, HRD, HOL},
                {HOL, HRD, COR, HRD},
                {HOL, HOL, HRD, HOL}
        };
        fourth.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"}
        };
        fourth.blockNames = new String[][]{
                {"****", "1***", "2***", "****"},
                {"***1", "****", "****", "*1**"},
                {"***2", "****", "****", "*2**"},
                {"****", "**1*", "**2*", "****"}
        };

        fifth = new Puzzle();
        fifth.blocks = new BlockType[][]{
                {HRD, MMM, MMM},
                {MMM, MMM, HRD},
                {COR, COR, COR}
        };
        fifth.blockWalls = new String[][]{
                {"2020", "2020", "2220"},
                {"2022", "2020", "2020"},
                {"0002", "0000", "0200"}
        };
        fifth.blockNames = new String[][]{
                {"****", "****", "****"},
                {"****", "****", "****"},
                {"**1*", "**2*", "**3*"}
        };

        // sixth puts each name digit twice inside one corner cell, as in "2**2" at (0,0), and its
        // wall grid reads the same left to right.
        sixth = new Puzzle();
        sixth.blocks = new BlockType[][]{
                {COR, MMM, MMM, COR},
                {MTL, MMM, MMM, MTR},
                {MBL, HRD, HRD, MBR},
                {COR, HRD, HRD, COR}
        };
        sixth.blockWalls = new String[][]{
                {"0000", "2202", "2202", "0000"},
                {"0000", "0202", "0202", "0000"},
                {"0000", "0202", "0202", "0000"},
                {"0000", "0202", "0202", "0000"}
        };
        sixth.blockNames = new String[][]{
                {"2**2", "****", "****", "33**"},
                {"****", "****", "****", "****"},
                {"****", "****", "****", "****"},
                {"**11", "****", "****", "*44*"}
        };

        // seventh and eighth are the only layouts here with BMB, HTL or HTR and wall digit 3;
        // eighth lists seventh's block rows in reverse column order, with MTR and HTL replaced by
        // MTL and HTR.
        seventh = new Puzzle();
        seventh.blocks = new BlockType[][]{
                {COR, HTL, HRD, MTR},
                {MMM, BMB, MMM, HRD},
                {COR, MMM, COR, HRD}
        };
        seventh.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000"},
                {"3033", "0000", "3330", "0000"},
                {"0000", "0333", "0030", "0000"}
        };
        seventh.blockNames = new String[][]{
                {"2**2", "****", "****", "****"},
                {"****", "****", "****", "****"},
                {"**11", "****", "****", "*3**"}
        };


        eighth = new Puzzle();
        eighth.blocks = new BlockType[][]{
                {MTL, HRD, HTR, COR},
                {HRD, MMM, BMB, MMM},
                {HRD, COR, MMM, COR}
        };
        eighth.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000"},
                {"0000", "3033", "0000", "3330"},
                {"0000", "0030", "0333", "0000"}
        };
        eighth.blockNames = new String[][]{
                {"****", "****", "****", "22**"},
                {"****", "****", "****", "****"},
                {"***3", "****", "****", "*11*"}
        };
    }

}
