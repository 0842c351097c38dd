/*
 * Index 0 holds fourthCompactPuzzle and index 3 holds secondCompactPuzzle. The entries are the
 * static field values at construction, so later reassignments of those fields are not seen.
 */
package com.gardaro.games.mrl.models.puzzles.groups;

import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleSetCompact;

public final class ShapeSet {
    public Puzzle[] pieces;

    /**
     * Groups four puzzles from PuzzleSetCompact.
     */
    public ShapeSet() {
        pieces = new Puzzle[]{
                PuzzleSetCompact.fourthCompactPuzzle,
                PuzzleSetCompact.thirdCompactPuzzle,
                PuzzleSetCompact.firstCompactPuzzle,
                PuzzleSetCompact.secondCompactPuzzle
        };
    }
}
