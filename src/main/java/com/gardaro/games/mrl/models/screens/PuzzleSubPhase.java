package com.gardaro.games.mrl.models.screens;

/**
 * IDLE goes to CONNECTING or LOADING_SCORES, then SCORES_LOADED, then READY.
 */
enum PuzzleSubPhase {
    IDLE,
    CONNECTING,
    LOADING_SCORES,
    SCORES_LOADED,
    READY
}
