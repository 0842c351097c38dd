/*
 * Builds ten BlockGroups, each holding a one-row puzzle of three cells, and returns them in a
 * libGDX Array in build order. createPuzzles is an instance method because group names come from
 * the instance field namePrefix, giving "BasicPuzzles0" through "BasicPuzzles9". Each Puzzle fills
 * three parallel arrays, blocks, blockWalls and blockNames, that must match cell for cell, with
 * every wall and name entry four characters long. The layouts come in pairs, and in each pair the
 * odd-numbered one is the even one mirrored left to right. Every layout holds one COR and one BMB
 * cell, and exactly one cell per layout has a 1 in its name string.
 */
package com.gardaro.games.mrl.models.puzzles.layouts;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockGroup;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;

public class BasicPuzzles {

    /**
     * Holds "BasicPuzzles" from getSimpleName; the field is not final, so changing it before
     * createPuzzles runs changes every group name built afterwards.
     */
    String namePrefix = BasicPuzzles.class.getSimpleName();

    /**
     * Nothing is cached: each call allocates a new Array, new groups and new Puzzle objects, so
     * callers never share results.
     */
    public final Array<BlockGroup> createPuzzles(){
        Array<BlockGroup> groups = new Array<BlockGroup>();

        Puzzle puzzle = new Puzzle();

        BlockGroup group = new BlockGroup(2);
        Puzzle addPuzzle = new Puzzle();
        addPuzzle.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MMM, BlockType.BMB}
        };
        addPuzzle.blockWalls = new String[][]{
                {"1011", "1110", "1011"}
        };
        addPuzzle.blockNames = new String[][]{
                {"****", "****", "*1**"}
        };

        // Every group in this file is created with the argument 4, then given its puzzle and a
        // name before it is added.
        group = new BlockGroup(4);
        group.puzzle = addPuzzle;
        // Concatenation gives "BasicPuzzles0"; suffixes follow the add order, so the group at
        // index i in the returned Array has suffix i.
        group.name = namePrefix + "0";
        groups.add(group);


        // A fresh Puzzle is needed before each layout: group.puzzle holds a reference, so
        // refilling the previous object would change the group already added.
        addPuzzle = new Puzzle();
        // Mirror of layout 0: columns reverse, and each wall and name string swaps its second and
        // fourth characters, so "1011" becomes "1110" and "*1**" becomes "***1".
        addPuzzle.blocks = new BlockType[][]{
                {BlockType.BMB, BlockType.MMM, BlockType.COR}
        };
        addPuzzle.blockWalls = new String[][]{
                {"1110", "1011", "1110"}
        };
        addPuzzle.blockNames = new String[][]{
                {"***1", "****", "****"}
        };


        group = new BlockGroup(4);
        group.puzzle = addPuzzle;
        group.name = namePrefix + "1";
        groups.add(group);

        addPuzzle = new Puzzle();
        // COR moves to the middle here; layout 3 mirrors this by the same rule, so the middle
        // "1310" becomes "1013" and the left "1010" stays "1010".
        addPuzzle.blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.COR, BlockType.BMB}
        };
        addPuzzle.blockWalls = new String[][]{
                {"1010", "1310", "1013"}
        };
        addPuzzle.blockNames = new String[][]{
                {"***1", "****", "****"}
        };

        group = new BlockGroup(4);
        group.puzzle = addPuzzle;
        group.name = namePrefix + "2";
        groups.add(group);


        addPuzzle = new Puzzle();
        addPuzzle.blocks = new BlockType[][]{
                {BlockType.BMB, BlockType.COR, BlockType.MMM}
        };
        addPuzzle.blockWalls = new String[][]{
                {"1310", "1013", "1010"}
        };
        addPuzzle.blockNames = new String[][]{
                {"****", "****", "*1**"}
        };

        group = new BlockGroup(4);
        group.puzzle = addPuzzle;
        group.name = namePrefix + "3";
        groups.add(group);

        addPuzzle = new Puzzle();
        // Layouts 4 to 7 repeat 0 to 3 with ANV in place of MMM; 4 and 5 keep the walls and names
        // of 0 and 1, while 6 and 7 use their own walls.
        addPuzzle.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.ANV, BlockType.BMB}
        };
        addPuzzle.blockWalls = new String[][]{
                {"1011", "1110", "1011"}
        };
        addPuzzle.blockNames = new String[][]{
                {"****", "****", "*1**"}
        };


        group = new BlockGroup(4);
        group.puzzle = addPuzzle;
        group.name = namePrefix + "4";
        groups.add(group);

        addPuzzle = new Puzzle();
        addPuzzle.blocks = new BlockType[][]{
                {BlockType.BMB, BlockType.ANV, BlockType.COR}
        };
        addPuzzle.blockWalls = new String[][]{
                {"1110", "1011", "1110"}
        };
        addPuzzle.blockNames = new String[][]{
                {"***1", "****", "****"}
        };

        group = new BlockGroup(4);
        group.puzzle = addPuzzle;
        group.name = namePrefix + "5";
        groups.add(group);

        addPuzzle = new Puzzle();
        addPuzzle.blocks = new BlockType[][]{
                {BlockType.ANV, BlockType.COR, BlockType.BMB}
        };
        addPuzzle.blockWalls = new String[][]{
                {"1010", "1111", "1011"}
        };
        addPuzzle.blockNames = new String[][]{
                {"****", "****", "*1**"}
        };

        group = new BlockGroup(4);
        group.puzzle = addPuzzle;
        group.name = namePrefix + "6";
        groups.add(group);


        addPuzzle = new Puzzle();
        addPuzzle.blocks = new BlockType[][]{
                {BlockType.BMB, BlockType.COR, BlockType.ANV}
        };
        addPuzzle.blockWalls = new String[][]{
                {"1110", "1111", "1010"}
        };
        addPuzzle.blockNames = new String[][]{
                {"***1", "****", "****"}
        };


        group = new BlockGroup(4);
        group.puzzle = addPuzzle;
        group.name = namePrefix + "7";
        groups.add(group);

        addPuzzle = new Puzzle();
        // The last pair uses HRD in the middle and the digit 3 in the walls of its COR and HRD
        // cells; layout 9 mirrors it, turning "3033" into "3330".
        addPuzzle.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.HRD, BlockType.BMB}
        };
        addPuzzle.blockWalls = new String[][]{
                {"3033", "3030", "1010"}
        };
        addPuzzle.blockNames = new String[][]{
                {"****", "****", "*1**"}
        };

        group = new BlockGroup(4);
        group.puzzle = addPuzzle;
        group.name = namePrefix + "8";
        groups.add(group);

        addPuzzle = new Puzzle();
        addPuzzle.blocks = new BlockType[][]{
                {BlockType.BMB, BlockType.HRD, BlockType.COR}
        };
        addPuzzle.blockWalls = new String[][]{
                {"1010", "3030", "3330"}
        };
        addPuzzle.blockNames = new String[][]{
                {"***1", "****", "****"}
        };

        group = new BlockGroup(4);
        group.puzzle = addPuzzle;
        group.name = namePrefix + "9";
        groups.add(group);



        return groups;
    }
}
