/*
 * Builds two 2 by 6 puzzles, each in a static block that runs when the class is first initialized.
 * Each block fills blocks, walls and names grids of that shape and assigns them to a new Puzzle.
 * The first puzzle has MMM and COR columns on the left and an ANV pair on the right, and the
 * second reverses those ends, while STR stays at [1][2] in both.
 */
package com.gardaro.games.mrl.models.puzzles;

/**
 * Puzzles that are two rows high and six columns wide
 */
public final class PuzzleSetWide {

    public static Puzzle firstWidePuzzle;

    static {
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.COR, BlockType.HOL, BlockType.HOL, BlockType.ANV, BlockType.ANV,},
                {BlockType.MMM, BlockType.COR, BlockType.STR, BlockType.HOL, BlockType.ANV, BlockType.ANV,}
        };
        // The ANV cells differ by row: "1000" and "1100" in row 0 against "1010" and "1110" in row
        // 1. The other columns repeat between rows.
        String[][] walls = new String[][]{
                {"1010", "1110", "0000", "0000", "1000", "1100"},
                {"1010", "1110", "0000", "0000", "1010", "1110"},
        };

        // Digit 1 marks both cells of the MMM column, at the fourth character position.
        String[][] names = new String[][]{
                {"***1", "****", "****", "****", "****", "****",},
                {"***1", "****", "****", "****", "****", "****",}
        };

        firstWidePuzzle = new Puzzle();
        firstWidePuzzle.blocks = blocks;
        firstWidePuzzle.blockWalls = walls;
        firstWidePuzzle.blockNames = names;
    }


    public static Puzzle secondWidePuzzle;

    static {
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.ANV, BlockType.ANV, BlockType.HOL, BlockType.HOL, BlockType.COR, BlockType.MMM},
                {BlockType.ANV, BlockType.ANV, BlockType.STR, BlockType.HOL, BlockType.COR, BlockType.MMM},
        };
        // Here the ANV cells are in columns 0 and 1 and again differ between rows, while the COR
        // and MMM columns repeat.
        String[][] walls = new String[][]{
                {"1001", "1000", "0000", "0000", "1011", "1010",},
                {"1011", "1010", "0000", "0000", "1011", "1010",},
        };

        // Digit 1 again marks both cells of the MMM column, now at [0][5] and [1][5] and at the
        // second character position.
        String[][] names = new String[][]{
                {"****", "****", "****", "****", "****", "*1**",},
                {"****", "****", "****", "****", "****", "*1**",}
        };

        secondWidePuzzle = new Puzzle();
        secondWidePuzzle.blocks = blocks;
        secondWidePuzzle.blockWalls = walls;
        secondWidePuzzle.blockNames = names;
    }

}
