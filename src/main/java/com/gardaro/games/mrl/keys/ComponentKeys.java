package com.gardaro.games.mrl.keys;

import com.gardaro.games.mrl.puzzleblock.PuzzleBlockFactory;

/**
 * Name prefixes of the parts a puzzle block registers with its GravityBehavior. A part's key is
 * its prefix followed by its offset, as PuzzleBlockFactory names it; boss and core parts sit at
 * offset zero.
 */
public final class ComponentKeys {
    public static String bossPrefix = PuzzleBlockFactory.bosName;
    public static String corePrefix = PuzzleBlockFactory.corName;
}
