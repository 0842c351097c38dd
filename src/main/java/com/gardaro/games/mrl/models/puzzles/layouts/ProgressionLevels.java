/*
 * Builds a progression level list by passing four batches that mix PuzzleSetA layouts and
 * PuzzleSetMain puzzles to BlockGroup.addPuzzles, each with its own number: 3, 6, 11 and 16.
 */
package com.gardaro.games.mrl.models.puzzles.layouts;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockGroup;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleSetA;
import com.gardaro.games.mrl.models.puzzles.PuzzleSetMain;

public final class ProgressionLevels {

    public static Array<BlockGroup> createProgression(){

        // Shared by all four calls.
        Array<BlockGroup> levels = new Array<BlockGroup>();

        // The first batch takes 3 where the other level classes start at 5; layouts go in the
        // listed order, 14 and 15 before 7 and 8.
        BlockGroup.addPuzzles(levels, new Puzzle[]{
                PuzzleSetA.layout14,
                PuzzleSetA.layout15,
                PuzzleSetA.layout7,
                PuzzleSetA.layout8
        },3);

        BlockGroup.addPuzzles(levels, new Puzzle[]{
                PuzzleSetA.layout9,
                PuzzleSetA.layout10,
                PuzzleSetMain.tenthPuzzle
        },6);

        BlockGroup.addPuzzles(levels, new Puzzle[]{
                PuzzleSetMain.firstPuzzle,
                PuzzleSetMain.seventhPuzzle,
                PuzzleSetMain.sixthPuzzle,
                PuzzleSetA.layout11,
                PuzzleSetA.layout12
        },11);

        BlockGroup.addPuzzles(levels, new Puzzle[]{
                PuzzleSetA.layout13,
                PuzzleSetMain.ninthPuzzle,
                PuzzleSetA.layout20
        },16);

        return levels;
    }


    /**
     * The groups of createProgression(), under the name PuzzleLevel calls; they go to the second spawner.
     */
    public Array<BlockGroup> levels() {
        // Delegates to the static builder, so each call returns a newly built list.
        return createProgression();
    }
}
