/*
 * Builds twenty fixed puzzle layouts as public static Puzzle fields, one per static initializer
 * block, which the JVM runs in textual order when the class is initialized. Each block creates a
 * new Puzzle and assigns it three row-major grids with matching row and column counts. Those are
 * BlockType cells in blocks, four-character digit strings in blockWalls, and four-character
 * strings of '*' and digits in blockNames. No block reads another puzzle, and nothing in this
 * class reads the grids after setting them.
 */
package com.gardaro.games.mrl.models.puzzles;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

/**
 * Through the static import, grid cells name BlockType constants bare, such as ANV for
 * BlockType.ANV, so a name missing from the enum fails at compile time rather than at run time.
 */
public final class LargeRoomPuzzles {

    /**
     * The fields are public and not final, so any code can replace a puzzle later. They are null
     * only until class initialization finishes, and that runs every static block, so the first
     * read of any one field builds all twenty.
     */
    public static Puzzle puzzle01;
    public static Puzzle puzzle02;
    public static Puzzle puzzle03;
    public static Puzzle puzzle04;
    public static Puzzle puzzle05;
    public static Puzzle puzzle06;
    public static Puzzle puzzle07;
    public static Puzzle puzzle08;
    public static Puzzle puzzle09;
    public static Puzzle puzzle10;
    public static Puzzle puzzle11;
    public static Puzzle puzzle12;
    public static Puzzle puzzle13;
    public static Puzzle puzzle14;
    public static Puzzle puzzle15;
    public static Puzzle puzzle16;
    public static Puzzle puzzle17;
    public static Puzzle puzzle18;
    public static Puzzle puzzle19;
    public static Puzzle puzzle20;

    static {
        // The outer index is the row as laid out below and the inner index is the column, so
        // blocks[1][1] here is COR. The same [row][col] selects the matching wall and name
        // strings.
        puzzle01 = new Puzzle();
        puzzle01.blocks = new BlockType[][]
                {
                        {ANV, HOL, ANV},
                        {MMM, COR, MMM}
                };
        // Puzzles 01, 02 and 03 share their blocks and blockNames grids and differ only here.
        // Where 01 has "0010", puzzle02 has "0011" at [0][0] and puzzle03 has "0110" at [0][2].
        puzzle01.blockWalls = new String[][]
                {
                        {"0010", "0010", "0010"},
                        {"0000", "0000", "0000"}
                };
        // The comma after the last row is legal in a Java array initializer and adds no row, so
        // this grid still has two rows to match blocks.
        puzzle01.blockNames = new String[][]
                {
                        {"****", "****", "****"},
                        {"***1", "**1*", "*1**"},
                };
    }

    static {
        // Each block builds fresh arrays, so puzzles that spell out equal grids still hold
        // separate objects, and editing one at run time leaves the others unchanged.
        puzzle02 = new Puzzle();
        puzzle02.blocks = new BlockType[][]
                {
                        {ANV, HOL, ANV},
                        {MMM, COR, MMM}
                };
        puzzle02.blockWalls = new String[][]
                {
                        {"0011", "0010", "0010"},
                        {"0000", "0000", "0000"}
                };
        puzzle02.blockNames = new String[][]
                {
                        {"****", "****", "****"},
                        {"***1", "**1*", "*1**"},
                };
    }

    static {
        puzzle03 = new Puzzle();
        puzzle03.blocks = new BlockType[][]
                {
                        {ANV, HOL, ANV},
                        {MMM, COR, MMM}
                };
        puzzle03.blockWalls = new String[][]
                {
                        {"0010", "0010", "0110"},
                        {"0000", "0000", "0000"}
                };
        puzzle03.blockNames = new String[][]
                {
                        {"****", "****", "****"},
                        {"***1", "**1*", "*1**"},
                };
    }


    static {
        // Puzzles 04, 05 and 06 repeat the same three grids cell for cell. MTL and MTR flank COR
        // in the bottom row, and "**1*" fills all three bottom name cells.
        puzzle04 = new Puzzle();
        puzzle04.blocks = new BlockType[][]
                {
                        {ANV, MMM, ANV},
                        {MTL, COR, MTR}
                };
        puzzle04.blockWalls = new String[][]
                {
                        {"0000", "0010", "0000"},
                        {"0000", "0000", "0000"}
                };
        puzzle04.blockNames = new String[][]
                {
                        {"****", "****", "****"},
                        {"**1*", "**1*", "**1*"},
                };
    }


    static {
        // Same grids as puzzle04 in all three arrays.
        puzzle05 = new Puzzle();
        puzzle05.blocks = new BlockType[][]
                {
                        {ANV, MMM, ANV},
                        {MTL, COR, MTR}
                };
        puzzle05.blockWalls = new String[][]
                {
                        {"0000", "0010", "0000"},
                        {"0000", "0000", "0000"}
                };
        puzzle05.blockNames = new String[][]
                {
                        {"****", "****", "****"},
                        {"**1*", "**1*", "**1*"},
                };
    }


    static {
        // Same grids as puzzle04 again.
        puzzle06 = new Puzzle();
        puzzle06.blocks = new BlockType[][]
                {
                        {ANV, MMM, ANV},
                        {MTL, COR, MTR}
                };
        puzzle06.blockWalls = new String[][]
                {
                        {"0000", "0010", "0000"},
                        {"0000", "0000", "0000"}
                };
        puzzle06.blockNames = new String[][]
                {
                        {"****", "****", "****"},
                        {"**1*", "**1*", "**1*"},
                };
    }


    static {
        // Here the non-zero wall strings sit at opposite corners, "1001" at [0][0] and "0110" at
        // [1][2], and a name string also appears in the top row at [0][1].
        puzzle07 = new Puzzle();
        puzzle07.blocks = new BlockType[][]
                {
                        {ANV, MMM, ANV},
                        {MMM, COR, MMM}
                };
        puzzle07.blockWalls = new String[][]
                {
                        {"1001", "0000", "0000"},
                        {"0000", "0000", "0110"}
                };
        puzzle07.blockNames = new String[][]
                {
                        {"****", "1***", "****"},
                        {"***1", "**1*", "****"},
                };
    }

    static {
        // This is the first layout taller than wide, three rows of two, with COR in the left
        // column of the middle row, where blockNames[1][0] carries two '1' characters.
        puzzle08 = new Puzzle();
        puzzle08.blocks = new BlockType[][]
                {
                        {MMM, ANV},
                        {COR, MMM},
                        {MMM, ANV},
                };
        puzzle08.blockWalls = new String[][]
                {
                        {"0000", "1100"},
                        {"0000", "0000"},
                        {"0011", "0000"}
                };
        puzzle08.blockNames = new String[][]
                {
                        {"1***", "****"},
                        {"*1*1", "****"},
                        {"****", "****"},
                };
    }

    static {
        // Four columns, with NUL at [0][0] and [1][3]. The wall strings use the digit 2 as well as
        // 0, and only blockNames[1][0] is not all '*'.
        puzzle09 = new Puzzle();
        puzzle09.blocks = new BlockType[][]
                {
                        {NUL, ANV, ANV, MTR},
                        {MTL, MMM, COR, NUL},
                };
        puzzle09.blockWalls = new String[][]
                {
                        {"0000", "2022", "2020", "0000"},
                        {"0000", "2020", "2220", "0000"}
                };
        puzzle09.blockNames = new String[][]
                {
                        {"****", "****", "****", "****"},
                        {"**1*", "****", "****", "****"},
                };
    }

    static {
        // Holds puzzle09's two blockWalls rows in swapped order, while its blocks grid and its
        // only named cell, [1][3], are laid out differently.
        puzzle10 = new Puzzle();
        puzzle10.blocks = new BlockType[][]
                {
                        {MTL, ANV, ANV, NUL},
                        {NUL, COR, MMM, MTR},
                };
        puzzle10.blockWalls = new String[][]
                {
                        {"0000", "2020", "2220", "0000"},
                        {"0000", "2022", "2020", "0000"}
                };
        puzzle10.blockNames = new String[][]
                {
                        {"****", "****", "****", "****"},
                        {"****", "****", "****", "**1*"},
                };
    }

    static {
        // Puzzles 11, 12 and 13 grow one row at a time. Each stacks {HRD, ANV, HRD} rows above the
        // same bottom row {MTL, COR, MTR}, with "1000" under COR and "**1*" in each bottom name
        // cell. Puzzle11 has two such rows, puzzle12 three and puzzle13 four, for 3, 4 and 5 rows
        // in all.
        puzzle11 = new Puzzle();
        puzzle11.blocks = new BlockType[][]
                {
                        {HRD, ANV, HRD},
                        {HRD, ANV, HRD},
                        {MTL, COR, MTR},
                };
        puzzle11.blockWalls = new String[][]
                {
                        {"0000", "0000", "0000"},
                        {"0000", "0000", "0000"},
                        {"0000", "1000", "0000"},
                };
        puzzle11.blockNames = new String[][]
                {
                        {"****", "****", "****"},
                        {"****", "****", "****"},
                        {"**1*", "**1*", "**1*"},
                };
    }

    static {
        puzzle12 = new Puzzle();
        // When adding a row to blocks, add the matching row to blockWalls and blockNames too, or
        // the three grids lose their shared shape.
        puzzle12.blocks = new BlockType[][]
                {
                        {HRD, ANV, HRD},
                        {HRD, ANV, HRD},
                        {HRD, ANV, HRD},
                        {MTL, COR, MTR},
                };
        puzzle12.blockWalls = new String[][]
                {
                        {"0000", "0000", "0000"},
                        {"0000", "0000", "0000"},
                        {"0000", "0000", "0000"},
                        {"0000", "1000", "0000"},
                };
        puzzle12.blockNames = new String[][]
                {
                        {"****", "****", "****"},
                        {"****", "****", "****"},
                        {"****", "****", "****"},
                        {"**1*", "**1*", "**1*"},
                };
    }

    static {
        puzzle13 = new Puzzle();
        puzzle13.blocks = new BlockType[][]
                {
                        {HRD, ANV, HRD},
                        {HRD, ANV, HRD},
                        {HRD, ANV, HRD},
                        {HRD, ANV, HRD},
                        {MTL, COR, MTR},
                };
        puzzle13.blockWalls = new String[][]
                {
                        {"0000", "0000", "0000"},
                        {"0000", "0000", "0000"},
                        {"0000", "0000", "0000"},
                        {"0000", "0000", "0000"},
                        {"0000", "1000", "0000"},
                };
        puzzle13.blockNames = new String[][]
                {
                        {"****", "****", "****"},
                        {"****", "****", "****"},
                        {"****", "****", "****"},
                        {"****", "****", "****"},
                        {"**1*", "**1*", "**1*"},
                };
    }


    static {
        puzzle14 = new Puzzle();

        // Widest layout here so far, at five columns. The bottom cells [2][1] to [2][3] carry
        // "**1*", and the outer bottom cells [2][0] and [2][4] alone have non-zero walls, "0020".
        puzzle14.blocks = new BlockType[][]
                {
                        {HRD, ANV, ANV, ANV, HRD},
                        {HRD, HRD, ANV, HRD, HRD},
                        {ANV, MTL, COR, MTR, ANV}
                };
        puzzle14.blockWalls = new String[][]
                {
                        {"0000", "0000", "0000", "0000", "0000"},
                        {"0000", "0000", "0000", "0000", "0000"},
                        {"0020", "0000", "0000", "0000", "0020"}
                };
        puzzle14.blockNames = new String[][]
                {
                        {"****", "****", "****", "****", "****"},
                        {"****", "****", "****", "****", "****"},
                        {"****", "**1*", "**1*", "**1*", "****"}
                };

    }

    static {
        puzzle15 = new Puzzle();
        // COR sits in the top row here, at [0][1], while the only named cell is the bottom middle,
        // [3][1]. The ANV columns on both sides share wall strings: "1101" first, then "0101".
        puzzle15.blocks = new BlockType[][]
                {
                        {ANV, COR, ANV},
                        {ANV, MMM, ANV},
                        {ANV, MMM, ANV},
                        {MBR, MMM, MBL},
                };
        puzzle15.blockWalls = new String[][]
                {
                        {"1101", "0000", "1101"},
                        {"0101", "0000", "0101"},
                        {"0101", "0000", "0101"},
                        {"0000", "0000", "0000"},
                };
        puzzle15.blockNames = new String[][]
                {
                        {"****", "****", "****"},
                        {"****", "****", "****"},
                        {"****", "****", "****"},
                        {"****", "**1*", "****"},
                };

    }

    static {
        puzzle16 = new Puzzle();
        // Four by four with two COR cells, at [0][3] and [3][0], and every wall string "0000".
        // This is the first blockNames grid here to use the digit 2, in "**22" at [3][0] and
        // "*21*" at [3][3].
        puzzle16.blocks = new BlockType[][]
                {
                        {ANV, MMM, MMM, COR},
                        {MMM, ANV, BMB, MMM},
                        {MMM, BMB, ANV, MMM},
                        {COR, MMM, MMM, ANV},
                };
        puzzle16.blockWalls = new String[][]
                {
                        {"0000", "0000", "0000", "0000"},
                        {"0000", "0000", "0000", "0000"},
                        {"0000", "0000", "0000", "0000"},
                        {"0000", "0000", "0000", "0000"},
                };
        puzzle16.blockNames = new String[][]
                {
                        {"***1", "****", "****", "*1**"},
                        {"****", "****", "****", "****"},
                        {"****", "****", "****", "****"},
                        {"**22", "****", "****", "*21*"},
                };
    }

    static {
        puzzle17 = new Puzzle();
        // Five rows of four with every wall string "0000". The named cells are [1][0], [1][3] and
        // [4][0], so names are not tied to the single COR cell at [1][2].
        puzzle17.blocks = new BlockType[][]
                {
                        {ANV, ANV, MTL, MTR},
                        {ANV, ANV, COR, MMM},
                        {MTL, MMM, MBL, MMM},
                        {MBL, MMM, MMM, MBR},
                        {HOL, MMM, MBR, HOL}
                };
        puzzle17.blockWalls = new String[][]
                {
                        {"0000", "0000", "0000", "0000"},
                        {"0000", "0000", "0000", "0000"},
                        {"0000", "0000", "0000", "0000"},
                        {"0000", "0000", "0000", "0000"},
                        {"0000", "0000", "0000", "0000"},
                };
        puzzle17.blockNames = new String[][]
                {
                        {"****", "****", "****", "****"},
                        {"***1", "****", "****", "*1**"},
                        {"****", "****", "****", "****"},
                        {"****", "****", "****", "****"},
                        {"***1", "****", "****", "****"},
                };
    }

    static {
        puzzle18 = new Puzzle();
        // The largest grid in this class, five by five, again with all-zero walls. COR sits at
        // [1][0], and both named cells, [1][0] and [4][0], carry "***1".
        puzzle18.blocks = new BlockType[][]
                {
                        {NUL, NUL, MMM, MTL, MTR},
                        {COR, ANV, ANV, ANV, MBR},
                        {MTL, MTR, MMM, HOL, HOL},
                        {MBL, ANV, ANV, ANV, MTR},
                        {HOL, MBR, MMM, MBL, MBR}
                };
        puzzle18.blockWalls = new String[][]
                {
                        {"0000", "0000", "0000", "0000", "0000"},
                        {"0000", "0000", "0000", "0000", "0000"},
                        {"0000", "0000", "0000", "0000", "0000"},
                        {"0000", "0000", "0000", "0000", "0000"},
                        {"0000", "0000", "0000", "0000", "0000"},
                };
        puzzle18.blockNames = new String[][]
                {
                        {"****", "****", "****", "****", "****"},
                        {"***1", "****", "****", "****", "****"},
                        {"****", "****", "****", "****", "****"},
                        {"****", "****", "****", "****", "****"},
                        {"***1", "****", "****", "****", "****"},
                };
    }

    static {
        puzzle19 = new Puzzle();

        // Two by two, with COR at [0][0] and NUL at [0][1]. Its walls use only the digits 0 and 2.
        puzzle19.blocks = new BlockType[][]
                {
                        {COR, NUL},
                        {MMM, ANV},
                };
        puzzle19.blockWalls = new String[][]
                {
                        {"0202", "0000"},
                        {"0000", "2020"},
                };
        puzzle19.blockNames = new String[][]
                {
                        {"1***", "****"},
                        {"**1*", "****"},
                };
    }

    static {
        puzzle20 = new Puzzle();

        // Same size as puzzle19, but COR moves to [1][1] and NUL to [1][0]. The named cells form
        // the right column: "1***" at [0][1] and "**1*" at [1][1].
        puzzle20.blocks = new BlockType[][]
                {
                        {ANV, MMM},
                        {NUL, COR},
                };
        puzzle20.blockWalls = new String[][]
                {
                        {"2020", "0000"},
                        {"0000", "0202"},
                };
        puzzle20.blockNames = new String[][]
                {
                        {"****", "1***"},
                        {"****", "**1*"},
                };
    }
}
