package com.gardaro.games.mrl.models.puzzles;

/**
 * Snapshot from BossPuzzle.saveState; applySavedState restores the boss run from it. elapsed is
 * the time since the boss timer started.
 */
public final class BossState {
    boolean running;
    int stepIndex;
    TimerPhase state;
    float duration;
    float elapsed;
    int bossDepth;

    public BossState() {
    }
}
