/*
 * Carries ThirdSpawner's finished flag and its threshold count at the time of the save.
 */
package com.gardaro.games.mrl.models.puzzles;

public final class ThirdSpawnerState {
    boolean finished;
    int cumulativeSize;

    public ThirdSpawnerState() {
    }

    public ThirdSpawnerState(boolean finished, int cumulative) {
        this.finished = finished;
        this.cumulativeSize = cumulative;
    }
}
