package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.GameMode;

/**
 * Saved board layout. Each entry of puzzleRows is read as a row of PuzzlePlacement, and clearance
 * is in world units.
 */
public class PuzzleData {
    public float clearance;
    public Array puzzleRows;
    public int startRow;
    public int startColumn;
    public int startDepth;
    public boolean repeating;
    public int bossIndex;
    public int scale;
    public Object savedState;
    public GameMode config;
    Array spareRows;

    public PuzzleData() {
        this.puzzleRows = new Array();
        this.spareRows = new Array();
        this.scale = 1;
    }
}
