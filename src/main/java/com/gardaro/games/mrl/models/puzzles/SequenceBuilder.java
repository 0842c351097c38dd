package com.gardaro.games.mrl.models.puzzles;

public abstract class SequenceBuilder {
    public int stepCount = 0;
    /**
     * The counter ChamberPieces, HallwayPieces, RowPieces, StairPieces and TowerPieces read and
     * advance to name their sequences, as the other builders do with stepCount; no builder uses
     * both.
     */
    public int sequenceCount = 0;

    /**
     * Only relative rows matter, because layoutSteps shifts every row so the lowest becomes 0.
     */
    public static void addStep(int column, int row, SpawnSequence sequence, Puzzle p) {
        PuzzleStep step = new PuzzleStep();
        step.column = column;
        step.row = row;
        step.puzzle = p;
        sequence.steps.add(step);
    }

    /**
     * The anchored step becomes the group that the other steps in its batch attach to.
     */
    public static void addAnchoredStep(int column, int row, SpawnSequence sequence, Puzzle p) {
        PuzzleStep step = new PuzzleStep();
        step.column = column;
        step.row = row;
        step.puzzle = p;
        step.anchor = true;
        sequence.steps.add(step);
    }

}
