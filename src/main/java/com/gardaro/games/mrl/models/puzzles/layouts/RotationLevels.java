/*
 * Builds eighteen small layouts by hand, numbered 1 to 18 below in build order, wraps each in a
 * BlockGroup created with 2 and returns them in that order. Unlike the groups in BasicPuzzles,
 * none of these is given a name. The eighteen form nine consecutive pairs in which the second
 * reworks the first: a left-right mirror, an upside-down flip, a moved COR cell or swapped top
 * corners. One local puzzle variable is reassigned to a new Puzzle for every layout, and each
 * layout's blocks, blockWalls and blockNames arrays share the same rows and columns.
 */
package com.gardaro.games.mrl.models.puzzles.layouts;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockGroup;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;

public final class RotationLevels {

    /**
     * Nothing is cached: each call allocates a new Array and new Puzzle objects.
     */
    public static Array<BlockGroup> createRotations(){

        Array<BlockGroup> levels = new Array<BlockGroup>();

        Puzzle puzzle = new Puzzle();
        // Rows run top to bottom and columns left to right; the same [row][column] index picks a
        // cell's block, wall string and name string, so all three arrays must keep the same shape
        // when edited.
        puzzle.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MMM},
                {BlockType.MMM, BlockType.MMM},
        };
        puzzle.blockWalls = new String[][]{
                {"0020", "0000"},
                {"0000", "0000"}
        };
        puzzle.blockNames = new String[][]{
                {"2**2", "*2**"},
                {"****", "****"}
        };

        // Only the reference is stored, which is why the next layout starts from new Puzzle()
        // instead of refilling this one.
        BlockGroup group = new BlockGroup(2);
        group.puzzle = puzzle;

        levels.add(group);

        puzzle = new Puzzle();
        // Layout 2 mirrors layout 1: columns reverse and each four-character string swaps its
        // second and fourth characters, so name "2**2" becomes "22**" and "*2**" becomes "***2".
        puzzle.blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.COR},
                {BlockType.MMM, BlockType.MMM},
        };
        puzzle.blockWalls = new String[][]{
                {"0000", "0020"},
                {"0000", "0000"}
        };
        puzzle.blockNames = new String[][]{
                {"***2", "22**"},
                {"****", "****"}
        };

        group = new BlockGroup(2);
        group.puzzle = puzzle;

        levels.add(group);

        puzzle = new Puzzle();
        puzzle.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MMM},
                {BlockType.MMM, BlockType.MMM},
        };
        // Layouts 3 and 4 repeat 1 and 2 with one extra bottom-row wall; the mirror rule turns
        // "0220" at bottom right into "0022" at bottom left.
        puzzle.blockWalls = new String[][]{
                {"0020", "0000"},
                {"0000", "0220"}
        };
        puzzle.blockNames = new String[][]{
                {"2**2", "*2**"},
                {"****", "****"}
        };

        group = new BlockGroup(2);
        group.puzzle = puzzle;

        levels.add(group);

        puzzle = new Puzzle();
        puzzle.blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.COR},
                {BlockType.MMM, BlockType.MMM},
        };
        puzzle.blockWalls = new String[][]{
                {"0000", "0020"},
                {"0022", "0000"}
        };
        puzzle.blockNames = new String[][]{
                {"***2", "22**"},
                {"****", "****"}
        };

        group = new BlockGroup(2);
        group.puzzle = puzzle;

        levels.add(group);

        puzzle = new Puzzle();
        // Layouts 5 to 8 put MTL and MBL in the left column; mirroring also trades those for MTR
        // and MBR, as layout 6 shows.
        puzzle.blocks = new BlockType[][]{
                {BlockType.MTL, BlockType.COR},
                {BlockType.MBL, BlockType.MMM},
        };
        puzzle.blockWalls = new String[][]{
                {"0000", "0220"},
                {"0000", "0020"}
        };
        puzzle.blockNames = new String[][]{
                {"****", "2***"},
                {"****", "*2**"}
        };


        group = new BlockGroup(2);
        group.puzzle = puzzle;

        levels.add(group);

        puzzle = new Puzzle();
        puzzle.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MTR},
                {BlockType.MMM, BlockType.MBR},
        };
        puzzle.blockWalls = new String[][]{
                {"0022", "0000"},
                {"0020", "0000"}
        };
        puzzle.blockNames = new String[][]{
                {"2***", "****"},
                {"***2", "****"}
        };

        group = new BlockGroup(2);
        group.puzzle = puzzle;


        levels.add(group);

        puzzle = new Puzzle();
        // Layouts 7 and 8 are 5 and 6 with each 2 in the wall strings replaced by 1; the name
        // strings keep their 2s.
        puzzle.blocks = new BlockType[][]{
                {BlockType.MTL, BlockType.COR},
                {BlockType.MBL, BlockType.MMM},
        };
        puzzle.blockWalls = new String[][]{
                {"0000", "0110"},
                {"0000", "0010"}
        };
        puzzle.blockNames = new String[][]{
                {"****", "2***"},
                {"****", "*2**"}
        };


        group = new BlockGroup(2);
        group.puzzle = puzzle;

        levels.add(group);

        puzzle = new Puzzle();
        puzzle.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MTR},
                {BlockType.MMM, BlockType.MBR},
        };
        puzzle.blockWalls = new String[][]{
                {"0011", "0000"},
                {"0010", "0000"}
        };
        puzzle.blockNames = new String[][]{
                {"2***", "****"},
                {"***2", "****"}
        };

        group = new BlockGroup(2);
        group.puzzle = puzzle;

        levels.add(group);

        puzzle = new Puzzle();
        // Layouts 9 to 12 have two COR cells on a diagonal, and their name strings carry a 1 on
        // one cell and a 2 on another.
        puzzle.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MMM},
                {BlockType.MMM, BlockType.COR},
        };
        puzzle.blockWalls = new String[][]{
                {"2022", "2020"}, {"0020", "0220"}
        };
        puzzle.blockNames = new String[][]{
                {"****", "*1**"}, {"***2", "****"}
        };

        group = new BlockGroup(2);
        group.puzzle = puzzle;

        levels.add(group);

        puzzle = new Puzzle();
        // For blocks and walls, layout 10 is 9 turned upside down: rows swap and each wall string
        // swaps its first and third characters, "0020" to "2000"; the name strings are set
        // separately, with the 1 and 2 on other cells.
        puzzle.blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.COR},
                {BlockType.COR, BlockType.MMM},
        };
        puzzle.blockWalls = new String[][]{
                {"2000", "2200"}, {"2022", "2020"}
        };
        puzzle.blockNames = new String[][]{
                {"***1", "****"}, {"****", "*2**"}
        };


        group = new BlockGroup(2);
        group.puzzle = puzzle;
        levels.add(group);


        puzzle = new Puzzle();
        // Layouts 11 and 12 repeat 9 and 10 with 1 in place of 2 in every wall string; the names
        // are unchanged.
        puzzle.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MMM},
                {BlockType.MMM, BlockType.COR},
        };
        puzzle.blockWalls = new String[][]{
                {"1011", "1010"}, {"0010", "0110"}
        };
        puzzle.blockNames = new String[][]{
                {"****", "*1**"}, {"***2", "****"}
        };


        group = new BlockGroup(2);
        group.puzzle = puzzle;
        levels.add(group);


        puzzle = new Puzzle();
        puzzle.blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.COR},
                {BlockType.COR, BlockType.MMM},
        };
        puzzle.blockWalls = new String[][]{
                {"1000", "1100"}, {"1011", "1010"}
        };
        puzzle.blockNames = new String[][]{
                {"***1", "****"}, {"****", "*2**"}
        };


        group = new BlockGroup(2);
        group.puzzle = puzzle;
        levels.add(group);


        puzzle = new Puzzle();
        // Layouts 13 and 14 widen to two rows of four with every wall "0000"; 14 differs only in
        // moving COR, with its "1***" name string, one column right.
        puzzle.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.COR, BlockType.HOL, BlockType.HOL},
                {BlockType.MMM, BlockType.MBL, BlockType.MBR, BlockType.MMM},
        };
        puzzle.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000"}, {"0000", "0000", "0000", "0000"}
        };
        puzzle.blockNames = new String[][]{
                {"***1", "1***", "****", "*1**"}, {"****", "****", "****", "****"}
        };
        group = new BlockGroup(2);
        group.puzzle = puzzle;
        levels.add(group);

        puzzle = new Puzzle();
        puzzle.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.HOL, BlockType.COR, BlockType.HOL},
                {BlockType.MMM, BlockType.MBL, BlockType.MBR, BlockType.MMM},
        };
        puzzle.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000"}, {"0000", "0000", "0000", "0000"}
        };
        puzzle.blockNames = new String[][]{
                {"***1", "****", "1***", "*1**"}, {"****", "****", "****", "****"}
        };
        group = new BlockGroup(2);
        group.puzzle = puzzle;
        levels.add(group);


        puzzle = new Puzzle();
        // Layouts 15 to 18 are two rows of three with HOL above COR; 16 swaps the top corners MTL
        // and MTR of 15 and changes nothing else.
        puzzle.blocks = new BlockType[][]{
                {BlockType.MTL, BlockType.HOL, BlockType.MTR},
                {BlockType.MMM, BlockType.COR, BlockType.MMM},
        };
        puzzle.blockWalls = new String[][]{
                {"0000", "0000", "0000"}, {"0000", "0010", "0000"}
        };
        puzzle.blockNames = new String[][]{
                {"****", "1***", "****"}, {"****", "*1*1", "****"}
        };

        group = new BlockGroup(2);
        group.puzzle = puzzle;
        levels.add(group);

        puzzle = new Puzzle();
        puzzle.blocks = new BlockType[][]{
                {BlockType.MTR, BlockType.HOL, BlockType.MTL},
                {BlockType.MMM, BlockType.COR, BlockType.MMM},
        };
        puzzle.blockWalls = new String[][]{
                {"0000", "0000", "0000"}, {"0000", "0010", "0000"}
        };
        puzzle.blockNames = new String[][]{
                {"****", "1***", "****"}, {"****", "*1*1", "****"}
        };
        group = new BlockGroup(2);
        group.puzzle = puzzle;
        levels.add(group);

        puzzle = new Puzzle();
        // Layouts 17 and 18 repeat 15 and 16 with the COR wall cleared to "0000" and its name
        // string "*111" instead of "*1*1".
        puzzle.blocks = new BlockType[][]{
                {BlockType.MTL, BlockType.HOL, BlockType.MTR},
                {BlockType.MMM, BlockType.COR, BlockType.MMM},
        };
        puzzle.blockWalls = new String[][]{
                {"0000", "0000", "0000"}, {"0000", "0000", "0000"}
        };
        puzzle.blockNames = new String[][]{
                {"****", "1***", "****"}, {"****", "*111", "****"}
        };
        group = new BlockGroup(2);
        group.puzzle = puzzle;
        levels.add(group);

        puzzle = new Puzzle();
        puzzle.blocks = new BlockType[][]{
                {BlockType.MTR, BlockType.HOL, BlockType.MTL},
                {BlockType.MMM, BlockType.COR, BlockType.MMM},
        };
        puzzle.blockWalls = new String[][]{
                {"0000", "0000", "0000"}, {"0000", "0000", "0000"}
        };
        puzzle.blockNames = new String[][]{
                {"****", "1***", "****"}, {"****", "*111", "****"}
        };

        group = new BlockGroup(2);
        group.puzzle = puzzle;
        levels.add(group);

        // Eighteen groups in build order, so layout n sits at index n minus 1.
        return levels;
    }
}
