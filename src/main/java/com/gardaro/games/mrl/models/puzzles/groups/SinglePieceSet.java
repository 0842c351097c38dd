package com.gardaro.games.mrl.models.puzzles.groups;

import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleSetMain;

/**
 * Groups three puzzles from PuzzleSetMain.
 */
public final class SinglePieceSet {

    /** The three puzzles drawn from PuzzleSetMain. */
    public Puzzle[] pieces;

    /**
     * The order is fourthPuzzle, secondPuzzle, thirdPuzzle, not the numbering in their names.
     */
    public SinglePieceSet() {
        pieces = new Puzzle[]{
                PuzzleSetMain.fourthPuzzle,
                PuzzleSetMain.secondPuzzle,
                PuzzleSetMain.thirdPuzzle
        };
    }
}
