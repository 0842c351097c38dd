/*
 * Builds five puzzles, each in its own static block that runs when the class is first initialized.
 * Each block fills a blocks grid, a same-shaped grid of four-digit wall strings and a same-shaped
 * names grid, then stores all three in a new Puzzle. Shapes vary: 3 by 6 for the first two, 4 by 6
 * for the third, 5 by 4 for the fourth and 6 by 4 for the fifth. Every NUL cell in this file has
 * walls "0000" and names "****".
 */
package com.gardaro.games.mrl.models.puzzles;

/**
 * Bigger puzzles.
 */
public final class PuzzleSetLarge {

    public static Puzzle firstLargePuzzle;

    static {
        // COR sits in the middle two columns of row 0, and STR in the middle of row 2; the outer
        // pairs of columns in rows 1 and 2 hold MMM or ANV.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.HOL, BlockType.COR, BlockType.COR, BlockType.HOL, BlockType.HOL},
                {BlockType.MMM, BlockType.MMM, BlockType.HOL, BlockType.HOL, BlockType.ANV, BlockType.ANV},
                {BlockType.ANV, BlockType.ANV, BlockType.STR, BlockType.HOL, BlockType.MMM, BlockType.MMM},
        };
        String[][] walls = new String[][]{
                {"0000", "0000", "1110", "1011", "0000", "0000"},
                {"1011", "1010", "0000", "0000", "1010", "1110"},
                {"1011", "1010", "0000", "0000", "1010", "1110"}
        };

        // Digits 1 and 2 each appear once, in the first and last columns of row 0, at the fourth
        // and second character positions respectively.
        String[][] names = new String[][]{
                {"***1", "****", "****", "****", "****", "*2**"},
                {"****", "****", "****", "****", "****", "****"},
                {"****", "****", "****", "****", "****", "****"}
        };

        firstLargePuzzle = new Puzzle();
        firstLargePuzzle.blocks = blocks;
        firstLargePuzzle.blockWalls = walls;
        firstLargePuzzle.blockNames = names;
    }

    public static Puzzle secondLargePuzzle;

    static {
        // Differs from the first large puzzle only at [1][4], [1][5], [2][0] and [2][1], which
        // hold MMM instead of ANV.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.HOL, BlockType.COR, BlockType.COR, BlockType.HOL, BlockType.HOL},
                {BlockType.MMM, BlockType.MMM, BlockType.HOL, BlockType.HOL, BlockType.MMM, BlockType.MMM},
                {BlockType.MMM, BlockType.MMM, BlockType.STR, BlockType.HOL, BlockType.MMM, BlockType.MMM},
        };
        // The same strings as the first large puzzle's walls grid, cell for cell.
        String[][] walls = new String[][]{
                {"0000", "0000", "1110", "1011", "0000", "0000"},
                {"1011", "1010", "0000", "0000", "1010", "1110"},
                {"1011", "1010", "0000", "0000", "1010", "1110"}
        };

        String[][] names = new String[][]{
                {"***1", "****", "****", "****", "****", "*2**"},
                {"****", "****", "****", "****", "****", "****"},
                {"****", "****", "****", "****", "****", "****"}
        };

        secondLargePuzzle = new Puzzle();
        secondLargePuzzle.blocks = blocks;
        secondLargePuzzle.blockWalls = walls;
        secondLargePuzzle.blockNames = names;
    }

    public static Puzzle thirdLargePuzzle;

    static {
        // NUL fills the top-left and top-right 2 by 2 corners, so only rows 2 and 3 span all six
        // columns.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.NUL, BlockType.NUL, BlockType.ANV, BlockType.COR, BlockType.NUL, BlockType.NUL},
                {BlockType.NUL, BlockType.NUL, BlockType.MMM, BlockType.MMM, BlockType.NUL, BlockType.NUL},
                {BlockType.ANV, BlockType.MMM, BlockType.HOL, BlockType.HOL, BlockType.MMM, BlockType.COR},
                {BlockType.COR, BlockType.MMM, BlockType.STR, BlockType.HOL, BlockType.MMM, BlockType.ANV}
        };
        // The trailing comma after each row's last string adds no seventh column, so every row
        // still has six strings.
        String[][] walls = new String[][]{
                {"0000", "0000", "1101", "1100", "0000", "0000",},
                {"0000", "0000", "0101", "0100", "0000", "0000",},
                {"1011", "1010", "0000", "0000", "1010", "1110",},
                {"1011", "1010", "0000", "0000", "1010", "1110",}
        };

        // Only row 3 has digits: 1 and 2 in the third character position of [3][2] and [3][3], the
        // STR and HOL cells.
        String[][] names = new String[][]{
                {"****", "****", "****", "****", "****", "****",},
                {"****", "****", "****", "****", "****", "****",},
                {"****", "****", "****", "****", "****", "****",},
                {"****", "****", "**1*", "**2*", "****", "****"}
        };

        thirdLargePuzzle = new Puzzle();
        thirdLargePuzzle.blocks = blocks;
        thirdLargePuzzle.blockWalls = walls;
        thirdLargePuzzle.blockNames = names;
    }

    public static Puzzle fourthLargePuzzle;

    static {
        // A 5 by 4 grid in which columns 2 and 3 are NUL in rows 0, 3 and 4, so only rows 1 and 2
        // span all four columns.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.COR, BlockType.COR, BlockType.NUL, BlockType.NUL},
                {BlockType.SBR, BlockType.HOL, BlockType.MMM, BlockType.MMM},
                {BlockType.HOL, BlockType.HOL, BlockType.ANV, BlockType.ANV},
                {BlockType.ANV, BlockType.MMM, BlockType.NUL, BlockType.NUL},
                {BlockType.ANV, BlockType.MMM, BlockType.NUL, BlockType.NUL}
        };
        String[][] walls = new String[][]{
                {"1101", "1101", "0000", "0000",},
                {"0000", "0000", "1010", "1110",},
                {"0000", "0000", "1010", "1110",},
                {"0101", "0101", "0000", "0000",},
                {"0111", "0111", "0000", "0000",}
        };

        // Digits 1 and 2 both sit in column 0, in the fourth character position of [1][0] and
        // [2][0].
        String[][] names = new String[][]{
                {"****", "****", "****", "****",},
                {"***1", "****", "****", "****",},
                {"***2", "****", "****", "****",},
                {"****", "****", "****", "****",},
                {"****", "****", "****", "****"}
        };

        fourthLargePuzzle = new Puzzle();
        fourthLargePuzzle.blocks = blocks;
        fourthLargePuzzle.blockWalls = walls;
        fourthLargePuzzle.blockNames = names;
    }

    public static Puzzle fifthLargePuzzle;

    static {
        // A 6 by 4 grid in which columns 0 and 1 are NUL in rows 0, 1, 4 and 5, leaving rows 2 and
        // 3 as the only full-width rows.
        BlockType[][] blocks = new BlockType[][]{
                {BlockType.NUL, BlockType.NUL, BlockType.COR, BlockType.ANV},
                {BlockType.NUL, BlockType.NUL, BlockType.MMM, BlockType.MMM},
                {BlockType.COR, BlockType.MMM, BlockType.HOL, BlockType.HOL},
                {BlockType.ANV, BlockType.MMM, BlockType.HOL, BlockType.STL},
                {BlockType.NUL, BlockType.NUL, BlockType.MMM, BlockType.MMM},
                {BlockType.NUL, BlockType.NUL, BlockType.ANV, BlockType.COR}
        };
        String[][] walls = new String[][]{
                {"0000", "0000", "1101", "1101",},
                {"0000", "0000", "0101", "0101",},
                {"1011", "1010", "0000", "0000",},
                {"1011", "1010", "0000", "0000",},
                {"0000", "0000", "0101", "0101",},
                {"0000", "0000", "0111", "0111",}
        };

        // Digits 1 and 2 sit in the second character position of [2][3] and of [3][3], the STL
        // cell.
        String[][] names = new String[][]{
                {"****", "****", "****", "****",},
                {"****", "****", "****", "****",},
                {"****", "****", "****", "*1**",},
                {"****", "****", "****", "*2**",},
                {"****", "****", "****", "****",},
                {"****", "****", "****", "****"}
        };

        fifthLargePuzzle = new Puzzle();
        fifthLargePuzzle.blocks = blocks;
        fifthLargePuzzle.blockWalls = walls;
        fifthLargePuzzle.blockNames = names;
    }

}
