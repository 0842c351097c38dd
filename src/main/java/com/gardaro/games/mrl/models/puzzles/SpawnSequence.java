/*
 * Bundles the steps of one spawn with the columns passed in, a name, and startTime and startDepth,
 * which BossPuzzle uses as its pause timer length and boss depth in tiles.
 */
package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.utils.Array;

public final class SpawnSequence {
    public Array steps;
    /**
     * The same list as steps, as the layout builders name it.
     */
    public Array puzzleSteps;
    public int[] columns;
    public float startTime;
    public int startDepth;
    public String name;

    public SpawnSequence(String name, int... columns) {
        this.steps = new Array();
        // Aliased, not copied: adds through either field show in both, but reassigning one breaks
        // the link.
        this.puzzleSteps = this.steps;
        this.startTime = 0.0F;
        this.startDepth = 0;
        this.name = "anonymous";
        this.columns = columns;
        this.name = name;
    }


    public SpawnSequence(int... columns) {
        this.steps = new Array();
        this.puzzleSteps = this.steps;
        this.startTime = 0.0F;
        this.startDepth = 0;
        this.name = "anonymous";
        this.columns = columns;
    }
}
