/*
 * Carries SecondSpawner's finished flag between saveState and applySavedState for a save.
 */
package com.gardaro.games.mrl.models.puzzles;

public final class SecondSpawnerState {
    boolean finished;

    public SecondSpawnerState() {
    }

    public SecondSpawnerState(boolean finished) {
        this.finished = finished;
    }
}
