package com.gardaro.games.mrl.models.puzzles.groups;

import com.gardaro.games.mrl.models.puzzles.Puzzle;

/**
 * Groups puzzles from FloorPuzzles and AnvilPuzzles into three lists.
 */
public final class GroupedPieces {

    /** Three pieces from FloorPuzzles. */
    public Puzzle[] primary;

    /** One piece from FloorPuzzles. */
    public Puzzle[] single;

    /** Three pieces from AnvilPuzzles. */
    public Puzzle[] wall;

    /**
     * primary lists second, fifth, third in that order, not by name. single is a one-element
     * array, so it has the same type as the other two lists. wall keeps the order fourth, fifth,
     * sixth.
     */
    public GroupedPieces() {
        primary = new Puzzle[]{
                com.gardaro.games.mrl.models.puzzles.FloorPuzzles.second,
                com.gardaro.games.mrl.models.puzzles.FloorPuzzles.fifth,
                com.gardaro.games.mrl.models.puzzles.FloorPuzzles.third
        };
        single = new Puzzle[]{
                com.gardaro.games.mrl.models.puzzles.FloorPuzzles.eleventh
        };
        wall = new Puzzle[]{
                com.gardaro.games.mrl.models.puzzles.AnvilPuzzles.fourth,
                com.gardaro.games.mrl.models.puzzles.AnvilPuzzles.fifth,
                com.gardaro.games.mrl.models.puzzles.AnvilPuzzles.sixth
        };
    }
}
