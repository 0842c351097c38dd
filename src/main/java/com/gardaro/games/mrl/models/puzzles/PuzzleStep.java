/*
 * Describes one puzzle piece to spawn at a grid column and row, with an anchor flag and a delay
 * used as clearance.
 */
package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.utils.Array;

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

    public int delay = 0;


    /**
     * Sorts the steps in place, lowest top first, then gives only the highest step the delay; an
     * empty array is just sorted.
     */
    public static void setLastDelay(Array steps, int delay) {
        steps.sort(ORDER);
        if (steps.size > 0) {
            ((PuzzleStep) steps.get(steps.size - 1)).delay = delay;
        }
    }
}
