/*
 * Orders steps lowest top row first, the top being row plus the puzzle's row count; row 2 height 3
 * (top 5) precedes row 4 height 2 (top 6).
 */
package com.gardaro.games.mrl.models.puzzles;

import java.util.Comparator;

public final class StepComparator implements Comparator {

    @Override
    public final int compare(Object zero, Object other) {
        PuzzleStep oth = (PuzzleStep) zero;
        PuzzleStep zer = (PuzzleStep) other;
        int z = zer.row + zer.puzzle.blocks.length;
        int o = oth.row + oth.puzzle.blocks.length;
        return o - z;
    }

}
