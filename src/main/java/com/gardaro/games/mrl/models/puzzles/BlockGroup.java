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
}
