/*
 * Reads four static layouts into a fresh array on each construction, so index 0 is layout18 and
 * index 2 is layout16; later changes to those static fields are not reflected.
 */
package com.gardaro.games.mrl.models.puzzles.groups;

import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleSetA;

/**
 * Groups four puzzle layouts from PuzzleSetA.
 */
public final class StandardPieceSet {

    /** layout18, layout19, layout16, layout17. */
    public Puzzle[] pieces;

    public StandardPieceSet() {
        pieces = new Puzzle[]{
                PuzzleSetA.layout18,
                PuzzleSetA.layout19,
                PuzzleSetA.layout16,
                PuzzleSetA.layout17
        };
    }
}
