/*
 * The three phases that a Timer's phase field can hold.
 */
package com.gardaro.games.mrl.models.puzzles;

enum TimerPhase {
    STARTED,
    PAUSED,
    RESUMED
}
