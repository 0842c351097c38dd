/*
 * Bare timer record holding a running flag, ticks, start time, duration, index and phase.
 */
package com.gardaro.games.mrl.models.puzzles;

public final class Timer {
    boolean running;
    int ticks;
    float startTime;
    float duration;
    int index;
    TimerPhase phase;
}
