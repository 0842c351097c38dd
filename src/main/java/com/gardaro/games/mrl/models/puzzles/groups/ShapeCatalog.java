/*
 * Builds nine Puzzle shapes in the constructor and appends them to a libGDX Array, so index 0
 * holds shell1 and index 8 holds shell9. Every shape has exactly one COR cell, and that cell's
 * blockWalls entry is the only one other than "0000". The entry is "0101" in the three-row shapes
 * and "1010" in the two-row shapes. Most shapes come in pairs that swap MTL for MTR; shell7 has no
 * partner. The Array is untyped, so readers must cast each element to Puzzle.
 */
package com.gardaro.games.mrl.models.puzzles.groups;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;

/**
 * Holds a libGDX collection of nine multi-block puzzle shapes.
 */
public final class ShapeCatalog {

    /** The shapes, added in order. */
    public Array shapes;

    /**
     * Each construction creates its own Array and Puzzle objects, so instances share no mutable
     * grids.
     */
    public ShapeCatalog() {
        shapes = new Array();

        new com.gardaro.games.mrl.models.puzzles.Puzzle();

        com.gardaro.games.mrl.models.puzzles.Puzzle shell1 = new com.gardaro.games.mrl.models.puzzles.Puzzle();
        // Three rows of one cell with COR in the middle; shell4 is the same column with MTR at
        // both ends and its top and bottom blockNames swapped.
        shell1.blocks = new BlockType[][]{
                {BlockType.MTL},
                {BlockType.COR},
                {BlockType.MTL}
        };
        shell1.blockWalls = new String[][]{
                {"0000"},
                {"0101"},
                {"0000"}
        };
        shell1.blockNames = new String[][]{
                {"*1**"},
                {"*1*1"},
                {"***1"}
        };
        // add appends, so insertion order here fixes each shape's index; inserting a new shape
        // shifts the index of every shape after it.
        shapes.add(shell1);

        com.gardaro.games.mrl.models.puzzles.Puzzle shell2 = new com.gardaro.games.mrl.models.puzzles.Puzzle();
        // COR sits in column 0 between two HOL cells, with the MTR/MMM/MTR column to its right;
        // shell3 differs only by using MTL in that column.
        shell2.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.MTR},
                {BlockType.COR, BlockType.MMM},
                {BlockType.HOL, BlockType.MTR}
        };
        shell2.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0101", "0000"},
                {"0000", "0000"}
        };
        // Names are set only on the HOL cells above and below COR; every other cell is "****".
        shell2.blockNames = new String[][]{
                {"1***", "****"},
                {"****", "****"},
                {"**1*", "****"}
        };
        shapes.add(shell2);

        com.gardaro.games.mrl.models.puzzles.Puzzle shell3 = new com.gardaro.games.mrl.models.puzzles.Puzzle();
        shell3.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.MTL},
                {BlockType.COR, BlockType.MMM},
                {BlockType.HOL, BlockType.MTL}
        };
        shell3.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0101", "0000"},
                {"0000", "0000"}
        };
        shell3.blockNames = new String[][]{
                {"1***", "****"},
                {"****", "****"},
                {"**1*", "****"}
        };
        shapes.add(shell3);

        com.gardaro.games.mrl.models.puzzles.Puzzle shell4 = new com.gardaro.games.mrl.models.puzzles.Puzzle();
        shell4.blocks = new BlockType[][]{
                {BlockType.MTR},
                {BlockType.COR},
                {BlockType.MTR}
        };
        shell4.blockWalls = new String[][]{
                {"0000"},
                {"0101"},
                {"0000"}
        };
        shell4.blockNames = new String[][]{
                {"***1"},
                {"*1*1"},
                {"*1**"}
        };
        shapes.add(shell4);

        com.gardaro.games.mrl.models.puzzles.Puzzle shell5 = new com.gardaro.games.mrl.models.puzzles.Puzzle();
        // Left-right mirror of shell2: the COR column moves to index 1, and its walls and names
        // move with it.
        shell5.blocks = new BlockType[][]{
                {BlockType.MTR, BlockType.HOL},
                {BlockType.MMM, BlockType.COR},
                {BlockType.MTR, BlockType.HOL}
        };
        shell5.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0000", "0101"},
                {"0000", "0000"}
        };
        shell5.blockNames = new String[][]{
                {"****", "1***"},
                {"****", "****"},
                {"****", "**1*"}
        };
        shapes.add(shell5);

        com.gardaro.games.mrl.models.puzzles.Puzzle shell6 = new com.gardaro.games.mrl.models.puzzles.Puzzle();
        // Differs from shell5 only by using MTL in column 0; the walls and names are identical.
        shell6.blocks = new BlockType[][]{
                {BlockType.MTL, BlockType.HOL},
                {BlockType.MMM, BlockType.COR},
                {BlockType.MTL, BlockType.HOL}
        };
        shell6.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0000", "0101"},
                {"0000", "0000"}
        };
        shell6.blockNames = new String[][]{
                {"****", "1***"},
                {"****", "****"},
                {"****", "**1*"}
        };
        shapes.add(shell6);

        com.gardaro.games.mrl.models.puzzles.Puzzle shell7 = new com.gardaro.games.mrl.models.puzzles.Puzzle();
        // Two rows of three with COR at the bottom middle, flanked by HOL cells; the top row has
        // no names set.
        shell7.blocks = new BlockType[][]{
                {BlockType.MTL, BlockType.MMM, BlockType.MTL},
                {BlockType.HOL, BlockType.COR, BlockType.HOL}
        };
        shell7.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "1010", "0000"}
        };
        shell7.blockNames = new String[][]{
                {"****", "****", "****"},
                {"***1", "****", "*1**"}
        };
        shapes.add(shell7);

        com.gardaro.games.mrl.models.puzzles.Puzzle shell8 = new com.gardaro.games.mrl.models.puzzles.Puzzle();
        // COR moves to the top row together with its HOL cells and their names, and the
        // MTR/MMM/MTR row goes below it; shell9 uses MTL there instead.
        shell8.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.COR, BlockType.HOL},
                {BlockType.MTR, BlockType.MMM, BlockType.MTR}
        };
        shell8.blockWalls = new String[][]{
                {"0000", "1010", "0000"},
                {"0000", "0000", "0000"}
        };
        shell8.blockNames = new String[][]{
                {"***1", "****", "*1**"},
                {"****", "****", "****"}
        };
        shapes.add(shell8);

        com.gardaro.games.mrl.models.puzzles.Puzzle shell9 = new com.gardaro.games.mrl.models.puzzles.Puzzle();
        shell9.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.COR, BlockType.HOL},
                {BlockType.MTL, BlockType.MMM, BlockType.MTL}
        };
        shell9.blockWalls = new String[][]{
                {"0000", "1010", "0000"},
                {"0000", "0000", "0000"}
        };
        shell9.blockNames = new String[][]{
                {"***1", "****", "*1**"},
                {"****", "****", "****"}
        };
        shapes.add(shell9);
    }
}
