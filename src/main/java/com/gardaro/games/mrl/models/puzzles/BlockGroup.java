package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.utils.Array;

public final class BlockGroup {
    public Puzzle puzzle;
    public String name = "Anonymous";
    public int[] columns;

    public BlockGroup(int... columns) {
        this.columns = columns;
    }

    /**
     * Wraps each puzzle in its own BlockGroup; all of them share the same columns array.
     */
    public static void addGroups(Array<BlockGroup> group, Puzzle[] puzzle, int... columns) {
        for (Puzzle _puzzle : puzzle) {
            BlockGroup blockGroup = new BlockGroup(columns);
            blockGroup.puzzle = _puzzle;
            group.add(blockGroup);
        }
    }

    /**
     * The name the layouts' level builders use for addGroups.
     */
    public static void addPuzzles(Array<BlockGroup> group, Puzzle[] puzzle, int... columns) {
        addGroups(group, puzzle, columns);
    }

    /**
     * The name the piece-set builders use for addGroups; their lists are untyped Arrays.
     */
    public static void addGroup(Array group, Puzzle[] puzzle, int... columns) {
        addGroups(group, puzzle, columns);
    }
}
