/*
 * Package-private enum of four named states, declared in this order.
 */
package com.gardaro.games.mrl.models.puzzles;

enum PuzzleState {
    WAITING, RESOLVING, EXECUTE, PASSED
}
