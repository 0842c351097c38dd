package com.gardaro.games.mrl.prefabs;

/**
 * Names given to block sprites. The colour layers use the name PuzzleBlockFactory lists in
 * colorComponentNames, so they take the puzzle colour; mainSprite is not in that list and keeps
 * its own tint.
 */
public final class SpriteNames {

    public static String BLOCK_COLOUR = "WHITEC";
    public static String COLOUR_LAYER = "WHITEC";
    public static String WEIGHT_COLOUR = "WHITEC";
    public static String mainSprite = "MAIN";
}
