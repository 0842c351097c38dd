/*
 * Builds four fixed puzzle layouts once, when the class is first initialized, each in its own
 * static block that fills three local grids and then assigns them to a new Puzzle. Within each
 * puzzle, blocks, walls and names share one shape, so index [r][c] names the same cell in all
 * three. Each wall string is four digits, and each name string is four characters of '*' or a
 * digit. No block reads another block's data, so their source order does not affect the result.
 */
package com.gardaro.games.mrl.models.puzzles;

public final class PuzzleSetCompact {

    /**
     * Public and non-final, so every caller reads the same Puzzle instance that the static block
     * below creates.
     */
    public static Puzzle firstCompactPuzzle;

    static {
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.COR, BlockType.HOL, BlockType.HOL},
                {BlockType.MMM, BlockType.STR, BlockType.HOL}
        };
        // Two rows of three strings, matching the 2 by 3 blocks grid; the trailing comma after the
        // second row adds no third row.
        String[][] walls = new String[][]{
                {"1011", "0000", "0100"},
                {"1011", "0000", "0100"},
        };

        String[][] names = new String[][]{
                {"****", "1***", "1***"},
                {"****", "**1*", "**1*"}
        };

        // The Puzzle's fields are filled only after all three local grids are complete.
        firstCompactPuzzle = new Puzzle();
        firstCompactPuzzle.blocks = blocks;
        firstCompactPuzzle.blockWalls = walls;
        firstCompactPuzzle.blockNames = names;
    }

    public static Puzzle secondCompactPuzzle;

    static {
        // Same 2 by 3 shape as the first puzzle, with each row's column order reversed and STR
        // replaced by STL.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.HOL, BlockType.COR},
                {BlockType.HOL, BlockType.STL, BlockType.MMM}
        };
        String[][] walls = new String[][]{
                {"0001", "0000", "1110"},
                {"0001", "0000", "1110"},
        };

        String[][] names = new String[][]{
                {"1***", "1***", "****"},
                {"**1*", "**1*", "****"}
        };

        secondCompactPuzzle = new Puzzle();
        secondCompactPuzzle.blocks = blocks;
        secondCompactPuzzle.blockWalls = walls;
        secondCompactPuzzle.blockNames = names;
    }

    public static Puzzle thirdCompactPuzzle;

    static {
        // Three rows of two, unlike the 2 by 3 puzzles above; the walls and names grids below keep
        // the same 3 by 2 shape.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.COR},
                {BlockType.HOL, BlockType.SBL},
                {BlockType.HOL, BlockType.HOL},
        };
        String[][] walls = new String[][]{
                {"1101", "1101"},
                {"0000", "0000"},
                {"0010", "0010"},
        };

        String[][] names = new String[][]{
                {"****", "****"},
                {"***1", "*1**"},
                {"***1", "*1**"},
        };

        thirdCompactPuzzle = new Puzzle();
        thirdCompactPuzzle.blocks = blocks;
        thirdCompactPuzzle.blockWalls = walls;
        thirdCompactPuzzle.blockNames = names;
    }

    public static Puzzle fourthCompactPuzzle;

    static {
        // Same 3 by 2 shape as the third puzzle, with rows in the reverse vertical order and STR
        // in place of SBL.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.HOL},
                {BlockType.STR, BlockType.HOL},
                {BlockType.MMM, BlockType.COR},
        };
        // Each row repeats one string across both columns, for example "0111" twice in row 2.
        String[][] walls = new String[][]{
                {"1000", "1000"},
                {"0000", "0000"},
                {"0111", "0111"},
        };

        String[][] names = new String[][]{
                {"***1", "*1**"},
                {"***1", "*1**"},
                {"****", "****"},
        };

        fourthCompactPuzzle = new Puzzle();
        fourthCompactPuzzle.blocks = blocks;
        fourthCompactPuzzle.blockWalls = walls;
        fourthCompactPuzzle.blockNames = names;
    }


}
