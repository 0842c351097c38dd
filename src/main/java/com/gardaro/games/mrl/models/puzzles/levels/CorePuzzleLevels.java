package com.gardaro.games.mrl.models.puzzles.levels;

/**
 * Declares no fields or methods; PuzzleLevel builds the CorePuzzles groups itself after
 * constructing it.
 */
public final class CorePuzzleLevels {
}
