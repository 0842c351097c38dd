package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.utils.a_2;

public final class PuzzleStep {
    public Puzzle puzzle;
    public boolean anchor = false;
    public Integer column;
    public Integer row;

    static StepComparator ORDER = new StepComparator();

    public PuzzleStep() {
    }

    public PuzzleStep(Puzzle puzzle, Integer column, Integer row) {
        this.puzzle = puzzle;
        this.column = column;
        this.row = row;
    }

    /**
     * Counted in rows. layoutSteps reads it only from the step at its last index and turns it into
     * clearance as delay * tileSize.
     */
    public int delay = 0;


    /**
     * BossPuzzle passes LayoutConstants.rowCount, which makes the clearance a full board of rows.
     */
    public static void setLastDelay(a_2 steps, int delay) {
        steps.a(ORDER);
        if (steps.b > 0) {
            ((PuzzleStep) steps.a(steps.b - 1)).delay = delay;
        }
    }
}
