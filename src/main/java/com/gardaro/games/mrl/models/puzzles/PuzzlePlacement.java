package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * One saved group: puzzle, left column, world-unit vertical offset, and the removed parts of each
 * block.
 */
public final class PuzzlePlacement {

    static PlacementComparator ORDER = new PlacementComparator();
    Puzzle puzzle;
    int column;
    float rowOffset;
    public ObjectMap blockStates;
    boolean anchored = false;

}
