/*
 * Orders saved placements lowest top edge first, the top being row count times tileSize plus
 * rowOffset; with tileSize 1, a 2-row piece at offset 0 (top 2) precedes a 3-row piece at 0.5 (top
 * 3.5).
 */
package com.gardaro.games.mrl.models.puzzles;

import com.gardaro.games.mrl.models.LayoutConstants;

import java.util.Comparator;

public final class PlacementComparator implements Comparator {

    @Override
    public final int compare(Object zero, Object other) {
        PuzzlePlacement oth = (PuzzlePlacement) zero;
        PuzzlePlacement zer = (PuzzlePlacement) other;
        float z = (float) oth.puzzle.blocks.length * LayoutConstants.tileSize + oth.rowOffset;
        float o = (float) zer.puzzle.blocks.length * LayoutConstants.tileSize + zer.rowOffset;
        return (int) Math.signum(z - o);
    }

}
