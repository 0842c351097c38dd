/*
 * Builds a piece set from four BlockGroup.addGroup calls, each adding the listed puzzles with its
 * number argument. LargeRoomPuzzles.puzzle18 is listed in both the third and the fourth group.
 */
package com.gardaro.games.mrl.models.puzzles.layouts;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockGroup;
import com.gardaro.games.mrl.models.puzzles.LargeRoomPuzzles;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleSetB;

public final class SmallPieceSets {
    public static Array build() {
        Array pieces = new Array();
        BlockGroup.addGroup(pieces, new Puzzle[]{LargeRoomPuzzles.puzzle11}, 3);
        BlockGroup.addGroup(pieces, new Puzzle[]{PuzzleSetB.layout1, PuzzleSetB.layout2, LargeRoomPuzzles.puzzle12}, 6);
        BlockGroup.addGroup(pieces, new Puzzle[]{LargeRoomPuzzles.puzzle13, LargeRoomPuzzles.puzzle18}, 11);
        BlockGroup.addGroup(pieces, new Puzzle[]{LargeRoomPuzzles.puzzle14, LargeRoomPuzzles.puzzle15, LargeRoomPuzzles.puzzle16, LargeRoomPuzzles.puzzle17, LargeRoomPuzzles.puzzle18}, 16);
        return pieces;
    }

    /**
     * The groups of build(), under the name PuzzleLevel calls; they go to the second spawner.
     */
    public Array levels() {
        // Builds a fresh Array on every call.
        return build();
    }
}
