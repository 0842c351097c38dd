/*
 * Holds one puzzle, built in a single static block that fills a 5 by 3 blocks grid and same-shaped
 * walls and names grids, then assigns all three to a new Puzzle.
 */
package com.gardaro.games.mrl.models.puzzles;

/**
 * This is all the authored puzzle data for the intro set.
 */
public final class PuzzleSetIntro {

    public static Puzzle introPuzzle;

    static {
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.ANV, BlockType.ANV, BlockType.ANV},
                {BlockType.HOL, BlockType.COR, BlockType.HOL},
                {BlockType.MMM, BlockType.HOL, BlockType.MMM},
                {BlockType.HOL, BlockType.SCC, BlockType.HOL},
                {BlockType.MMM, BlockType.HOL, BlockType.MMM},
        };
        // Only rows 0 and 1 carry nonzero walls, and rows 2 to 4 are all "0000"; the blank line
        // and trailing comma before the closing brace add no sixth row.
        String[][] walls = new String[][]{
                {"1011", "1010", "1110"},
                {"0000", "1101", "0000"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},

        };

        // "**11" at [4][0] is the only name string here with two digits.
        String[][] names = new String[][]{
                {"****", "****", "****"},
                {"****", "****", "****"},
                {"***1", "****", "*1**"},
                {"***1", "****", "*1**"},
                {"**11", "**1*", "*1**"}
        };

        introPuzzle = new Puzzle();
        introPuzzle.blocks = blocks;
        introPuzzle.blockWalls = walls;
        introPuzzle.blockNames = names;
    }


}
