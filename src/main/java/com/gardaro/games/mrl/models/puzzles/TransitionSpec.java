/*
 * Describes one theme for ThirdSpawner: count sets the board's rows, chance the share of its cells
 * to fill, puzzles the pieces to draw from, and the three flags the placement rules passed to
 * Board.tryPlace.
 */
package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.utils.Array;

public final class TransitionSpec {
    public int count = 5;
    public float chance = 0.4f;
    public Array<Puzzle> puzzles = new Array<Puzzle>();
    public boolean wallsAllowed = true;
    public boolean overlapAllowed = false;
    public boolean edgeAllowed = false;

    public int[] columnIndexes;

    public TransitionSpec(int... columnIndexes) {
        this.columnIndexes = columnIndexes;
    }

    /**
     * Copies the given puzzles into the spec's own list, adds the spec to target and returns it,
     * so callers can still change its flags.
     */
    public static TransitionSpec create(Array<TransitionSpec> target, int columns, float ratio, Puzzle[] puzzles, int... columnIndexes) {
        TransitionSpec tspec = new TransitionSpec(columnIndexes);
        tspec.count = columns;
        tspec.chance = ratio;
        for (Puzzle puzzle : puzzles) {
            tspec.puzzles.add(puzzle);
        }
        target.add(tspec);
        return tspec;
    }

    /**
     * The same as create, under the name the level tables use.
     */
    public static TransitionSpec addTransitions(Array<TransitionSpec> target, int columns, float ratio, Puzzle[] puzzles, int... columnIndexes) {
        return create(target, columns, ratio, puzzles, columnIndexes);
    }
}
