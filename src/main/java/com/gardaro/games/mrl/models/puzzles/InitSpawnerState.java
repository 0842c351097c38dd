/*
 * Carries InitSpawner's played count between saveState and applySavedState.
 */
package com.gardaro.games.mrl.models.puzzles;

public final class InitSpawnerState {
    public int played;

    public InitSpawnerState() {
    }

    public InitSpawnerState(int played) {
        this.played = played;
    }
}
