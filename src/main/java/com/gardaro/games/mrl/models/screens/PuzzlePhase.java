/*
 * Top-level stages of a PuzzleScreen: playing, showing the score panel, dismissed.
 */
package com.gardaro.games.mrl.models.screens;

enum PuzzlePhase {
    PLAYING,
    SCORE_PANEL,
    DISMISSED
}
