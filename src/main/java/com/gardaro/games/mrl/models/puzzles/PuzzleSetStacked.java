/*
 * Builds two 3 by 5 puzzles, each in a static block that runs when the class is first initialized.
 * Each block fills blocks, walls and names grids of that shape and assigns them to a new Puzzle.
 * Both puzzles place BMB at [1][2]. They are the only puzzles in these files whose wall strings
 * use the digit 3.
 */
package com.gardaro.games.mrl.models.puzzles;

/**
 * Puzzles that are three rows deep with a bomb block in the middle row
 */
public final class PuzzleSetStacked {

    public static Puzzle firstStackedPuzzle;

    static {
        // The outer columns of rows 0 and 2 hold MMM on the left, with STR at [2][3].
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.MMM, BlockType.COR, BlockType.HOL, BlockType.HOL,},
                {BlockType.HOL, BlockType.HOL, BlockType.BMB, BlockType.HOL, BlockType.HOL,},
                {BlockType.MMM, BlockType.MMM, BlockType.HOL, BlockType.STR, BlockType.HOL,}
        };
        // The digit 3 appears at [1][2], the BMB cell, and in column 4 of rows 1 and 2.
        String[][] walls = new String[][]{
                {"1001", "1100", "1010", "0000", "0000",},
                {"0001", "0100", "3033", "0000", "0300",},
                {"0011", "0010", "1010", "0000", "0300"}
        };

        // The only digit is 1, at the second character position of [0][4].
        String[][] names = new String[][]{
                {"****", "****", "****", "****", "*1**",},
                {"****", "****", "****", "****", "****",},
                {"****", "****", "****", "****", "****",},
        };

        firstStackedPuzzle = new Puzzle();
        firstStackedPuzzle.blocks = blocks;
        firstStackedPuzzle.blockWalls = walls;
        firstStackedPuzzle.blockNames = names;
    }
    public static Puzzle secondStackedPuzzle;

    static {
        // The first puzzle's rows in reversed column order, with STR replaced by STL.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.HOL, BlockType.COR, BlockType.MMM, BlockType.MMM,},
                {BlockType.HOL, BlockType.HOL, BlockType.BMB, BlockType.HOL, BlockType.HOL,},
                {BlockType.HOL, BlockType.STL, BlockType.HOL, BlockType.MMM, BlockType.MMM,}
        };
        // The digit 3 moves to column 0 of rows 1 and 2 and stays in the BMB cell at [1][2], whose
        // string is now "3330".
        String[][] walls = new String[][]{
                {"0000", "0000", "1110", "1001", "1100",},
                {"0003", "0000", "3330", "0001", "0100",},
                {"0003", "0000", "1010", "0010", "0110"}
        };

        // The only digit is 1, now at [0][0], the corner opposite the first puzzle's.
        String[][] names = new String[][]{
                {"*1**", "****", "****", "****", "****",},
                {"****", "****", "****", "****", "****",},
                {"****", "****", "****", "****", "****",},
        };

        secondStackedPuzzle = new Puzzle();
        secondStackedPuzzle.blocks = blocks;
        secondStackedPuzzle.blockWalls = walls;
        secondStackedPuzzle.blockNames = names;
    }

}
