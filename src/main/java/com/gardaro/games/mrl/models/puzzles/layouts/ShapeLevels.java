/*
 * Builds five 3x3 layouts, wraps each in a BlockGroup created with 4, and returns them in build
 * order from a static method that the instance method levels() also calls. Each layout has exactly
 * one COR cell, and the three arrays of each Puzzle line up cell for cell. The first two share
 * their blocks and name strings and differ only in walls; the last two are left-right mirrors of
 * each other.
 */
package com.gardaro.games.mrl.models.puzzles.layouts;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockGroup;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;

public final class ShapeLevels {

    public static Array<BlockGroup> createShapes() {

        // Collects all five groups and is returned as is.
        Array<BlockGroup> charmer2 = new Array<BlockGroup>();

        // MMM in the corners, HOL on the edges and COR in the centre.
        Puzzle charmer3 = new Puzzle();
        charmer3.blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.HOL, BlockType.MMM},
                {BlockType.HOL, BlockType.COR, BlockType.HOL},
                {BlockType.MMM, BlockType.HOL, BlockType.MMM},
        };

        charmer3.blockWalls = new String[][]{
                {"1000", "0000", "1000"},
                {"1000", "0101", "1000"},
                {"1010", "0000", "1010"}
        };
        // Only the top and bottom middle cells get name strings, with a 1 in the first character
        // above and in the third character below.
        charmer3.blockNames = new String[][]{
                {"****", "1***", "****"},
                {"****", "****", "****"},
                {"****", "**1*", "****"}
        };

        // charmerGroup is reassigned to a new BlockGroup for each layout, so groups already in
        // charmer2 keep their own puzzles.
        BlockGroup charmerGroup = new BlockGroup(4);
        charmerGroup.puzzle = charmer3;

        charmer2.add(charmerGroup);

        Puzzle puzzle1 = new Puzzle();
        puzzle1.blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.HOL, BlockType.MMM},
                {BlockType.HOL, BlockType.COR, BlockType.HOL},
                {BlockType.MMM, BlockType.HOL, BlockType.MMM}
        };

        // Same blocks and names as charmer3; only the walls change, with the central COR now
        // "0000".
        puzzle1.blockWalls = new String[][]{
                {"1100", "0000", "1001"},
                {"0100", "0000", "0001"},
                {"0110", "0000", "0011"}
        };

        puzzle1.blockNames = new String[][]{
                {"****", "1***", "****"},
                {"****", "****", "****"},
                {"****", "**1*", "****"}
        };

        charmerGroup = new BlockGroup(4);
        charmerGroup.puzzle = puzzle1;

        charmer2.add(charmerGroup);

        Puzzle puzzle2 = new Puzzle();
        // A cross of MMM with COR at the bottom middle, the only cell in this layout whose name
        // string is not "****".
        puzzle2.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.MMM, BlockType.HOL},
                {BlockType.MMM, BlockType.MMM, BlockType.MMM},
                {BlockType.HOL, BlockType.COR, BlockType.HOL},
        };

        puzzle2.blockWalls = new String[][]{
                {"1100", "0000", "1001"},
                {"0100", "0000", "0001"},
                {"0110", "1000", "0011"}
        };

        puzzle2.blockNames = new String[][]{
                {"****", "****", "****"},
                {"****", "****", "****"},
                {"****", "**1*", "****"}
        };

        charmerGroup = new BlockGroup(4);
        charmerGroup.puzzle = puzzle2;

        charmer2.add(charmerGroup);

        Puzzle puzzle3 = new Puzzle();
        puzzle3.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.MTL, BlockType.MMM},
                {BlockType.HOL, BlockType.MMM, BlockType.HOL},
                {BlockType.COR, BlockType.MBR, BlockType.HOL},
        };

        puzzle3.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0010", "0000", "0000"}
        };

        puzzle3.blockNames = new String[][]{
                {"1***", "****", "*1**"},
                {"****", "****", "****"},
                {"***1", "****", "****"}
        };

        charmerGroup = new BlockGroup(4);
        charmerGroup.puzzle = puzzle3;

        charmer2.add(charmerGroup);

        Puzzle puzzle4 = new Puzzle();
        // Mirror of puzzle3: columns reverse, MTL and MBR become MTR and MBL, and each name string
        // swaps its second and fourth characters, so "*1**" becomes "***1".
        puzzle4.blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.MTR, BlockType.HOL},
                {BlockType.HOL, BlockType.MMM, BlockType.HOL},
                {BlockType.HOL, BlockType.MBL, BlockType.COR},
        };

        puzzle4.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0010"}
        };

        puzzle4.blockNames = new String[][]{
                {"***1", "****", "1***"},
                {"****", "****", "****"},
                {"****", "****", "*1**"}
        };


        charmerGroup = new BlockGroup(4);
        charmerGroup.puzzle = puzzle4;

        charmer2.add(charmerGroup);
        return charmer2;
    }

    /**
     * The groups of createShapes(), under the name PuzzleLevel calls; they go to the second spawner.
     */
    public Array<BlockGroup> levels() {
        // Each call rebuilds all five groups through the static builder.
        return createShapes();
    }
}
