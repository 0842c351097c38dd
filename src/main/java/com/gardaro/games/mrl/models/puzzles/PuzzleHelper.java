/*
 * Declares an empty class with no fields or methods.
 */
package com.gardaro.games.mrl.models.puzzles;

public final class PuzzleHelper {
}
