package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.utils.a_2;
import com.gardaro.games.mrl.models.GameMode;

/**
 * Saved board layout. Each entry of puzzleRows is read as a row of PuzzlePlacement, and clearance
 * is in world units.
 */
public class PuzzleData {
    public float clearance;
    public a_2 puzzleRows;
    public int startRow;
    public int startColumn;
    public int startDepth;
    public boolean repeating;
    public int bossIndex;
    public int scale;
    public Object savedState;
    public GameMode config;
    a_2 spareRows;

    public PuzzleData() {
        this.puzzleRows = new a_2();
        this.spareRows = new a_2();
        this.scale = 1;
    }
}
