package com.gardaro.games.mrl.models.puzzles.groups;

import com.gardaro.games.mrl.models.puzzles.LargeRoomPuzzles;
import com.gardaro.games.mrl.models.puzzles.Puzzle;

/**
 * Groups two puzzles from LargeRoomPuzzles.
 */
public final class PairSet {

    /** The two paired pieces. */
    public Puzzle[] pieces;

    /**
     * Holds exactly two entries after construction, with puzzle19 before puzzle20.
     */
    public PairSet() {
        pieces = new Puzzle[]{
                LargeRoomPuzzles.puzzle19,
                LargeRoomPuzzles.puzzle20
        };
    }
}
