/*
 * Fills four arrays from static Puzzle fields each time it is constructed, keeping the references
 * those fields hold at that moment. Later reassignments of those static fields therefore do not
 * reach an existing PieceGroups. The pieces array repeats firstPieces followed by secondPieces in
 * the same order. extraPieces draws from SmallRoomPuzzles and is not part of pieces.
 */
package com.gardaro.games.mrl.models.puzzles.groups;

import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.LargeRoomPuzzles;
import com.gardaro.games.mrl.models.puzzles.SmallRoomPuzzles;

/**
 * Groups puzzles into named lists.
 */
public final class PieceGroups {

    /** All ten pieces: the first and second lists combined. */
    public Puzzle[] pieces;

    /** First six pieces (6 items). */
    public Puzzle[] firstPieces;

    /** Remaining four pieces (4 items). */
    public Puzzle[] secondPieces;

    /** Two further pieces (2 items). */
    public Puzzle[] extraPieces;

    public PieceGroups() {
        // This list is built separately from the two below, so its entries and order must be kept
        // in step by hand whenever either sub-list changes.
        pieces = new Puzzle[]{
                com.gardaro.games.mrl.models.puzzles.PuzzleTemplates.puzzle1,
                com.gardaro.games.mrl.models.puzzles.PuzzleTemplates.puzzle2,
                com.gardaro.games.mrl.models.puzzles.PuzzleTemplates.puzzle3,
                LargeRoomPuzzles.puzzle06,
                LargeRoomPuzzles.puzzle05,
                LargeRoomPuzzles.puzzle04,
                com.gardaro.games.mrl.models.puzzles.PuzzleTemplates.puzzle4,
                com.gardaro.games.mrl.models.puzzles.PuzzleTemplates.puzzle5,
                LargeRoomPuzzles.puzzle08,
                LargeRoomPuzzles.puzzle07
        };

        // The LargeRoomPuzzles entries run puzzle06, puzzle05, puzzle04 rather than ascending,
        // matching indexes 3 to 5 of pieces.
        firstPieces = new Puzzle[]{
                com.gardaro.games.mrl.models.puzzles.PuzzleTemplates.puzzle1,
                com.gardaro.games.mrl.models.puzzles.PuzzleTemplates.puzzle2,
                com.gardaro.games.mrl.models.puzzles.PuzzleTemplates.puzzle3,
                LargeRoomPuzzles.puzzle06,
                LargeRoomPuzzles.puzzle05,
                LargeRoomPuzzles.puzzle04
        };

        secondPieces = new Puzzle[]{
                com.gardaro.games.mrl.models.puzzles.PuzzleTemplates.puzzle4,
                com.gardaro.games.mrl.models.puzzles.PuzzleTemplates.puzzle5,
                LargeRoomPuzzles.puzzle08,
                LargeRoomPuzzles.puzzle07
        };

        extraPieces = new Puzzle[]{
                SmallRoomPuzzles.puzzle01,
                SmallRoomPuzzles.puzzle02
        };
    }
}
