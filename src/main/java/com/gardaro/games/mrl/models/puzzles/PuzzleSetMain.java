/*
 * Builds ten puzzles, each in its own static block that assigns one public static field when the
 * class is first initialized. Each block fills blocks, walls and names grids of one shared shape,
 * ranging from 2 by 2 to 4 by 5, and then assigns all three to a new Puzzle. Wall strings here use
 * the digits 0, 1 and 2. Name strings hold '*' or a single digit from 1 to 4.
 */
package com.gardaro.games.mrl.models.puzzles;

/**
 * This is all the authored puzzle data for this type of level set
 */
public final class PuzzleSetMain {


    //First level
    public static Puzzle firstPuzzle;

    static {
        // In this 4 by 5 grid, column 2 is filled in every row, row 1 extends left to column 0 and
        // row 2 extends right to column 4; NUL fills the rest.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.NUL, BlockType.NUL, BlockType.MMM, BlockType.NUL, BlockType.NUL},
                {BlockType.MMM, BlockType.COR, BlockType.MMM, BlockType.NUL, BlockType.NUL},
                {BlockType.NUL, BlockType.NUL, BlockType.COR, BlockType.COR, BlockType.MMM},
                {BlockType.NUL, BlockType.NUL, BlockType.MMM, BlockType.NUL, BlockType.NUL},
        };
        // The only nonzero walls belong to non-NUL cells.
        String[][] walls = new String[][]{
                {"0000", "0000", "0101", "0000", "0000"},
                {"1010", "1110", "0111", "0000", "0000"},
                {"0000", "0000", "1101", "1011", "1010"},
                {"0000", "0000", "0101", "0000", "0000"}
        };

        // Digits 1 to 4 each appear once, at the ends of the filled arms: 1 at [0][2], 4 at
        // [1][0], 3 at [2][4] and 2 at [3][2]. Each digit sits at a different character position:
        // first, fourth, second and third.
        String[][] names = new String[][]{
                {"****", "****", "1***", "****", "****"},
                {"***4", "****", "****", "****", "****"},
                {"****", "****", "****", "****", "*3**"},
                {"****", "****", "**2*", "****", "****"}
        };

        firstPuzzle = new Puzzle();
        firstPuzzle.blocks = blocks;
        firstPuzzle.blockWalls = walls;
        firstPuzzle.blockNames = names;
    }

    //Second Lvl
    public static Puzzle secondPuzzle;

    static {
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MTR, BlockType.MTL, BlockType.COR},
                {BlockType.MMM, BlockType.MTL, BlockType.MTR, BlockType.MMM},
                {BlockType.HOL, BlockType.MMM, BlockType.COR, BlockType.HOL}
        };
        // The first walls grid in this file with the digit 2. It appears in the outer columns of
        // rows 0 and 1 and in the middle columns of row 2.
        String[][] walls = new String[][]{
                {"2020", "0000", "0000", "2020"},
                {"2020", "0000", "0000", "2020"},
                {"0000", "0202", "0202", "0000"}
        };

        // Each digit appears in exactly two cells: 1 in column 0, 3 in column 3 and 2 in the
        // middle of row 2.
        String[][] names = new String[][]{
                {"***1", "****", "****", "*3**"},
                {"***1", "****", "****", "*3**"},
                {"****", "**2*", "**2*", "****"}
        };

        secondPuzzle = new Puzzle();
        secondPuzzle.blocks = blocks;
        secondPuzzle.blockWalls = walls;
        secondPuzzle.blockNames = names;
    }

    //Third Lvl
    public static Puzzle thirdPuzzle;

    static {
        // NUL at [1][0] and [1][2] leaves the middle column as the only cell in row 1 that joins
        // rows 0 and 2.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.MTL, BlockType.COR},
                {BlockType.NUL, BlockType.MTR, BlockType.NUL},
                {BlockType.COR, BlockType.MTL, BlockType.MMM},
        };
        String[][] walls = new String[][]{
                {"1010", "0000", "1010"},
                {"0000", "0000", "0000"},
                {"1010", "0000", "1010"}
        };

        String[][] names = new String[][]{
                {"****", "****", "*1**"},
                {"***2", "****", "*1**"},
                {"***2", "****", "****"}
        };

        thirdPuzzle = new Puzzle();
        thirdPuzzle.blocks = blocks;
        thirdPuzzle.blockWalls = walls;
        thirdPuzzle.blockNames = names;
    }

    //Fourth lvl
    public static Puzzle fourthPuzzle;

    static {
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.MMM, BlockType.HOL},
                {BlockType.COR, BlockType.HOL, BlockType.MMM},
                {BlockType.HOL, BlockType.COR, BlockType.HOL},

        };
        // The same walls grid is reused by the fifth puzzle.
        String[][] walls = new String[][]{
                {"0000", "0101", "0000"},
                {"1010", "0000", "1010"},
                {"0000", "0101", "0000"}
        };

        String[][] names = new String[][]{
                {"****", "1***", "****"},
                {"***2", "****", "*2**"},
                {"****", "**1*", "****"}
        };

        fourthPuzzle = new Puzzle();
        fourthPuzzle.blocks = blocks;
        fourthPuzzle.blockWalls = walls;
        fourthPuzzle.blockNames = names;
    }

    //fifth level
    public static Puzzle fifthPuzzle;

    static {
        // Every COR of the fourth puzzle becomes MMM here and every MMM becomes COR; the HOL cells
        // stay in place.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.COR, BlockType.HOL},
                {BlockType.MMM, BlockType.HOL, BlockType.COR},
                {BlockType.HOL, BlockType.MMM, BlockType.HOL},
        };
        String[][] walls = new String[][]{
                {"0000", "0101", "0000"},
                {"1010", "0000", "1010"},
                {"0000", "0101", "0000"}
        };

        // Digits 1 and 2 are swapped relative to the fourth puzzle's names, matching the COR and
        // MMM swap in blocks.
        String[][] names = new String[][]{
                {"****", "2***", "****"},
                {"***1", "****", "*1**"},
                {"****", "**2*", "****"}
        };

        fifthPuzzle = new Puzzle();
        fifthPuzzle.blocks = blocks;
        fifthPuzzle.blockWalls = walls;
        fifthPuzzle.blockNames = names;
    }

    //Sixth Level
    public static Puzzle sixthPuzzle;

    static {
        // Rows 2 and 3 match the seventh puzzle. Rows 0 and 1 are the seventh puzzle's rows with
        // the columns swapped and MTL replaced by MTR.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MMM},
                {BlockType.HRD, BlockType.MTR},
                {BlockType.MMM, BlockType.MMM},
                {BlockType.MBL, BlockType.MBR},
        };
        // Only [0][0], the COR cell, has nonzero walls; every other string is "0000".
        String[][] walls = new String[][]{
                {"2002", "0000"},
                {"0000", "0000"},
                {"0000", "0000"},
                {"0000", "0000"}
        };

        String[][] names = new String[][]{
                {"****", "*1**"},
                {"***1", "****"},
                {"****", "****"},
                {"****", "****"}
        };

        sixthPuzzle = new Puzzle();
        sixthPuzzle.blocks = blocks;
        sixthPuzzle.blockWalls = walls;
        sixthPuzzle.blockNames = names;
    }

    //Seventh Level
    public static Puzzle seventhPuzzle;

    static {
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.COR,},
                {BlockType.MTL, BlockType.HRD,},
                {BlockType.MMM, BlockType.MMM,},
                {BlockType.MBL, BlockType.MBR,},
        };
        // As in the sixth puzzle, only the COR cell has nonzero walls, here at [0][1] with "2200".
        String[][] walls = new String[][]{
                {"0000", "2200"},
                {"0000", "0000"},
                {"0000", "0000"},
                {"0000", "0000"}
        };

        String[][] names = new String[][]{
                {"***1", "****",},
                {"****", "*1**",},
                {"****", "****",},
                {"****", "****",}
        };

        seventhPuzzle = new Puzzle();
        seventhPuzzle.blocks = blocks;
        seventhPuzzle.blockWalls = walls;
        seventhPuzzle.blockNames = names;
    }

    //Eighth level
    public static Puzzle eighthPuzzle;

    static {
        // Uses only the MTL, MTR, MBL and MBR types, so it is the smallest grid in this file at 2
        // by 2.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.MTL, BlockType.MTR},
                {BlockType.MBL, BlockType.MBR},
        };
        // Every wall is "0000" and every name is "****", so the cells carry no data beyond their
        // block types.
        String[][] walls = new String[][]{
                {"0000", "0000"},
                {"0000", "0000"},
        };

        String[][] names = new String[][]{
                {"****", "****"},
                {"****", "****"},
        };

        eighthPuzzle = new Puzzle();
        eighthPuzzle.blocks = blocks;
        eighthPuzzle.blockWalls = walls;
        eighthPuzzle.blockNames = names;
    }

    //Ninth
    public static Puzzle ninthPuzzle;

    static {
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MMM, BlockType.MMM, BlockType.MMM},
                {BlockType.MMM, BlockType.MMM, BlockType.MMM, BlockType.COR},
        };
        // Every cell in the 2 by 4 grid has the same wall string, "2020".
        String[][] walls = new String[][]{
                {"2020", "2020", "2020", "2020"},
                {"2020", "2020", "2020", "2020"}
        };

        String[][] names = new String[][]{
                {"***1", "****", "****", "*1**"},
                {"***2", "****", "****", "*2**"}
        };

        ninthPuzzle = new Puzzle();
        ninthPuzzle.blocks = blocks;
        ninthPuzzle.blockWalls = walls;
        ninthPuzzle.blockNames = names;
    }

    //Tenth
    public static Puzzle tenthPuzzle;

    static {
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MMM, BlockType.MMM, BlockType.COR},
                {BlockType.COR, BlockType.MMM, BlockType.MMM, BlockType.COR},
        };
        // The outer columns repeat between rows, but columns 1 and 2 differ: "0002" against
        // "0022", and "0200" against "0220".
        String[][] walls = new String[][]{
                {"2220", "0002", "0200", "2022"},
                {"2220", "0022", "0220", "2022"}
        };

        // Digits 1 to 4 each appear once, all on COR cells: 3 and 4 in the fourth character
        // position on the left, 1 and 2 in the second position on the right.
        String[][] names = new String[][]{
                {"***3", "****", "****", "*1**"},
                {"***4", "****", "****", "*2**"}
        };

        tenthPuzzle = new Puzzle();
        tenthPuzzle.blocks = blocks;
        tenthPuzzle.blockWalls = walls;
        tenthPuzzle.blockNames = names;
    }


}
