package com.gardaro.games.mrl.models.puzzles.specs;

/**
 * Declares no fields or methods; PuzzleLevel builds the matching TransitionSpec entries itself
 * after constructing it.
 */
public final class LargeRoomSpecs {
}
