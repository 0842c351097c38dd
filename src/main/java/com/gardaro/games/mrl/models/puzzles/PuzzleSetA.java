/*
 * Defines twenty fixed puzzle layouts as public static Puzzle fields, each built once in the
 * class's static initializer. Every layout is three parallel two-dimensional arrays with the same
 * row and column counts: blocks holds a BlockType per cell, and blockWalls and blockNames hold one
 * four-character string per cell at the same row and column. Changing one grid's shape without the
 * other two leaves the three no longer aligned cell for cell.
 */
package com.gardaro.games.mrl.models.puzzles;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class PuzzleSetA {


    /**
     * Reading any of these fields from another class triggers initialization of PuzzleSetA, so the
     * static block below has already assigned it. The fields are not final, so an assignment
     * elsewhere would replace a layout for every reader.
     */
    public static Puzzle layout1;
    public static Puzzle layout2;
    public static Puzzle layout3;
    public static Puzzle layout4;

    public static Puzzle layout5;
    public static Puzzle layout6;
    public static Puzzle layout7;
    public static Puzzle layout8;
    public static Puzzle layout9;
    public static Puzzle layout10;
    public static Puzzle layout11;
    public static Puzzle layout12;
    public static Puzzle layout13;
    public static Puzzle layout14;
    public static Puzzle layout15;
    public static Puzzle layout16;
    public static Puzzle layout17;
    public static Puzzle layout18;
    public static Puzzle layout19;
    public static Puzzle layout20;

    static {

        // A two-row, three-column grid. For example, cell (1,1) is a COR block, and it pairs with
        // wall string "1000" and name string "**1*".
        layout1 = new Puzzle();
        layout1.blocks = new BlockType[][]{
                {MBL, MMM, MBR},
                {HOL, COR, HOL}
        };
        // The trailing comma after the last row is allowed by Java array initializers and adds no
        // third row.
        layout1.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "1000", "0000"},
        };
        layout1.blockNames = new String[][]{
                {"****", "****", "****"},
                {"***1", "**1*", "*1**"},
        };

        // The same cells as layout1 turned half a turn: the rows are swapped and each row is
        // reversed, so MBL and MBR trade places. The walls keep "1000" on the centre COR cell, but
        // the name strings differ rather than only moving.
        layout2 = new Puzzle();
        layout2.blocks = new BlockType[][]{
                {HOL, COR, HOL},
                {MBR, MMM, MBL}
        };
        layout2.blockWalls = new String[][]{
                {"0000", "0000", "0000",},
                {"0000", "1000", "0000",}
        };
        layout2.blockNames = new String[][]{
                {"***1", "1***", "*1**"},
                {"****", "****", "****"}
        };

        // Three rows by two columns, with the COR cell in column 1 between two HOL cells; layout4
        // mirrors these blocks into column 0.
        layout3 = new Puzzle();
        layout3.blocks = new BlockType[][]{
                {MTR, HOL},
                {MMM, COR},
                {MBR, HOL}
        };
        layout3.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0100", "0000"},
                {"0000", "0000"},
        };
        layout3.blockNames = new String[][]{
                {"****", "1***",},
                {"****", "*1**",},
                {"****", "**1*",}
        };

        layout4 = new Puzzle();
        layout4.blocks = new BlockType[][]{
                {HOL, MTL},
                {COR, MMM},
                {HOL, MBL}
        };
        layout4.blockWalls = new String[][]{
                {"0000", "0000",},
                {"0100", "0000",},
                {"0000", "0000",},
        };
        layout4.blockNames = new String[][]{
                {"1***", "****",},
                {"***1", "****",},
                {"**1*", "****",}
        };
        // A 2 by 2 grid with two COR cells on the diagonal and no walls set. Its name strings use
        // both digits 1 and 2, and layout6 repeats the shape with MBR in place of MBL.
        layout5 = new Puzzle();
        layout5.blocks = new BlockType[][]{
                {MBL, COR},
                {COR, MBL}
        };
        layout5.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0000", "0000"}
        };
        layout5.blockNames = new String[][]{
                {"2**1", "22**"},
                {"**11", "*21*"}
        };

        layout6 = new Puzzle();
        layout6.blocks = new BlockType[][]{
                {COR, MBR},
                {MBR, COR}
        };
        layout6.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0000", "0000"}
        };
        layout6.blockNames = new String[][]{
                {"1**1", "12**"},
                {"**21", "*22*"}
        };

        // Three rows by two columns, with the only non-zero wall string, "0010", on the COR cell
        // at (2,0). Layout8 moves the COR cell and that wall string to (2,1).
        layout7 = new Puzzle();
        layout7.blocks = new BlockType[][]{
                {MTL, MTR},
                {HOL, MBR},
                {COR, HOL}
        };
        layout7.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0000", "0000"},
                {"0010", "0000"}
        };
        layout7.blockNames = new String[][]{
                {"****", "****"},
                {"***1", "****"},
                {"***1", "*1**"}
        };


        layout8 = new Puzzle();
        layout8.blocks = new BlockType[][]{
                {MTL, MTR},
                {MBL, HOL},
                {HOL, COR}
        };
        layout8.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0000", "0000"},
                {"0000", "0010"}
        };
        layout8.blockNames = new String[][]{
                {"****", "****"},
                {"****", "*1**"},
                {"***1", "*1**"}
        };





        // A 4 by 3 grid with NUL cells in column 2 of rows 2 and 3. Those cells still get "0000"
        // in blockWalls and "****" in blockNames, so every row of all three grids keeps three
        // columns.
        layout9 = new Puzzle();
        layout9.blocks = new BlockType[][]{
                {MTL, HOL, COR},
                {MMM, MTL, HOL},
                {MMM, MMM, NUL},
                {MTR, MTL, NUL},
        };
        layout9.blockWalls = new String[][]{
                {"0000", "0000", "0010"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"}
        };
        layout9.blockNames = new String[][]{
                {"****", "****", "11**"},
                {"***1", "****", "*1**"},
                {"****", "****", "****"},
                {"****", "****", "****"}
        };

        // Mirrors layout9's blocks left to right, which puts the NUL cells in column 0 and COR at
        // (0,0).
        layout10 = new Puzzle();
        layout10.blocks = new BlockType[][]{
                {COR, HOL, MTR},
                {HOL, MTR, MMM},
                {NUL, MMM, MMM},
                {NUL, MTR, MTL}
        };
        layout10.blockWalls = new String[][]{
                {"0010", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"}
        };
        layout10.blockNames = new String[][]{
                {"1**1", "****", "****"},
                {"***1", "****", "*1**"},
                {"****", "****", "****"},
                {"****", "****", "****"}
        };

        // A full 3 by 3 grid with COR at (2,1), which carries the "0010" wall; layout12 mirrors
        // the blocks left to right.
        layout11 = new Puzzle();
        layout11.blocks = new BlockType[][]{
                {HOL, MTL, MTR},
                {MTL, MTL, MTR},
                {MBL, COR, MMM}
        };
        layout11.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0000", "0010", "0000"}
        };
        layout11.blockNames = new String[][]{
                {"****", "****", "****"},
                {"****", "****", "*1**"},
                {"****", "****", "*11*"}
        };

        layout12 = new Puzzle();
        layout12.blocks = new BlockType[][]{
                {MBR, MTR, HOL},
                {MBR, MTR, MTR},
                {MMM, COR, MBR}
        };
        layout12.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0000", "0010", "0000"}
        };
        layout12.blockNames = new String[][]{
                {"****", "****", "****"},
                {"***1", "****", "****"},
                {"**11", "****", "****"}
        };

        // The largest layout, 5 by 5, with NUL cells at three of the corners and at (1,0). It has
        // two COR cells at (1,2) and (2,2), but only (1,2) is given a non-zero wall string, and
        // its name strings use both digits 1 and 2.
        layout13 = new Puzzle();
        layout13.blocks = new BlockType[][]{
                {NUL, MTL, HOL, MTR, NUL},
                {NUL, MTR, COR, HOL, MMM},
                {HOL, MMM, COR, MTR, MTR},
                {MTR, MTL, HOL, MTL, MTL},
                {MTR, MTL, MMM, HOL, NUL}
        };
        layout13.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0010", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000"}
        };
        layout13.blockNames = new String[][]{
                {"****", "****", "1***", "****", "****"},
                {"****", "****", "****", "****", "*1**"},
                {"***2", "****", "****", "****", "****"},
                {"***2", "****", "****", "****", "****"},
                {"****", "****", "**2*", "**1*", "****"}
        };

        // Two rows by three columns, with COR at (1,0) holding the "0010" wall; layout15 mirrors
        // the blocks so COR sits at (1,2).
        layout14 = new Puzzle();
        layout14.blocks = new BlockType[][]{
                {HOL, MTL, MTR},
                {COR, HOL, MBR}
        };
        layout14.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0010", "0000", "0000"}
        };
        layout14.blockNames = new String[][]{
                {"1***", "****", "****"},
                {"***1", "**1*", "****"}
        };

        layout15 = new Puzzle();
        layout15.blocks = new BlockType[][]{
                {MTL, MTR, HOL},
                {MBL, HOL, COR}
        };
        layout15.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "0000", "0010"}
        };
        layout15.blockNames = new String[][]{
                {"****", "****", "1***"},
                {"****", "**1*", "*1**"}
        };

        // A single column: each of the three rows is a one-element array, so the row index alone
        // selects the cell. The MBL cell sits between two COR cells, and layout17 repeats this
        // with MBR and different names.
        layout16 = new Puzzle();
        layout16.blocks = new BlockType[][]{
                {COR},
                {MBL},
                {COR}
        };
        layout16.blockWalls = new String[][]{
                {"0000"},
                {"0000"},
                {"0000"}
        };
        layout16.blockNames = new String[][]{
                {"22*2"},
                {"*2*1"},
                {"*111"}
        };

        layout17 = new Puzzle();
        layout17.blocks = new BlockType[][]{
                {COR},
                {MBR},
                {COR}
        };
        layout17.blockWalls = new String[][]{
                {"0000"},
                {"0000"},
                {"0000"}
        };
        layout17.blockNames = new String[][]{
                {"11*1"},
                {"*2*1"},
                {"*222"}
        };

        // A single row of three: blocks[0][1] is the MBL cell between two COR cells, and
        // blockWalls and blockNames hold one row each to match.
        layout18 = new Puzzle();
        layout18.blocks = new BlockType[][]{
                {COR, MBL, COR}
        };
        layout18.blockWalls = new String[][]{
                {"0000", "0000", "0000"}
        };
        layout18.blockNames = new String[][]{
                {"1*11", "2*1*", "222*"}
        };

        layout19 = new Puzzle();
        layout19.blocks = new BlockType[][]{
                {COR, MBR, COR}
        };
        layout19.blockWalls = new String[][]{
                {"0000", "0000", "0000"}
        };
        layout19.blockNames = new String[][]{
                {"1*11", "1*2*", "222*"}
        };

        // The only layout in this class whose wall string has four '1' characters: "1111", on the
        // centre HOL cell at (1,1).
        layout20 = new Puzzle();
        layout20.blocks = new BlockType[][]{
                {MTL, MMM, MTR},
                {COR, HOL, MMM},
                {MTL, MMM, MBR}
        };
        layout20.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "1111", "0000"},
                {"0000", "0000", "0000"}
        };
        // The commas after the last strings of rows 1 and 2 add no fourth column.
        layout20.blockNames = new String[][]{
                {"****", "****", "****"},
                {"***1", "****", "****",},
                {"**11", "****", "****",}
        };

    }
}
