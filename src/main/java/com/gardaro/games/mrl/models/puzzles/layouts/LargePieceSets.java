/*
 * Builds the block groups of a piece set through four BlockGroup.addGroup calls. Each call adds
 * the listed puzzles with its own number argument, in the order shown.
 */
package com.gardaro.games.mrl.models.puzzles.layouts;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockGroup;
import com.gardaro.games.mrl.models.puzzles.MixedRoomPuzzles;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleTemplates;

public final class LargePieceSets {


    public static Array build() {
        Array pieces = new Array();

        //        Available Pieces:
        BlockGroup.addGroup(pieces, new Puzzle[]{PuzzleTemplates.puzzle1, PuzzleTemplates.puzzle2, PuzzleTemplates.puzzle3}, 4);
        BlockGroup.addGroup(pieces, new Puzzle[]{PuzzleTemplates.puzzle4, PuzzleTemplates.puzzle5, PuzzleTemplates.puzzle14,
            PuzzleTemplates.puzzle15, MixedRoomPuzzles.puzzle01, MixedRoomPuzzles.puzzle02, PuzzleTemplates.puzzle16, PuzzleTemplates.puzzle18}, 6);
        BlockGroup.addGroup(pieces, new Puzzle[]{PuzzleTemplates.puzzle8, PuzzleTemplates.puzzle9, MixedRoomPuzzles.puzzle03, PuzzleTemplates.puzzle17}, 11);
        BlockGroup.addGroup(pieces, new Puzzle[]{PuzzleTemplates.puzzle12, PuzzleTemplates.puzzle13, MixedRoomPuzzles.puzzle04, MixedRoomPuzzles.puzzle05}, 16);



        return pieces;
    }



    /**
     * The groups of build(), under the name PuzzleLevel calls; they go to the second spawner.
     */
    public Array levels() {
        // Calls build each time, so every caller gets a fresh Array.
        return build();
    }
}
