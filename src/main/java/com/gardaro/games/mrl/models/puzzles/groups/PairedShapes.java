/*
 * Builds two one-row Puzzle shapes with COR at opposite ends. In both, the middle MMM cell has
 * walls "1010" and the COR cell has the other non-zero walls. Only the far end cell carries a name
 * other than "****".
 */
package com.gardaro.games.mrl.models.puzzles.groups;

import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;

/**
 * Two single-row, three-block puzzle shapes.
 */
public final class PairedShapes {

    /** Corner block on the left. */
    public Puzzle first;

    /** Corner block on the right. */
    public Puzzle second;

    /**
     * Builds fresh objects on each call, so editing one instance's grids leaves other instances
     * untouched.
     */
    public PairedShapes() {
        Puzzle f = new Puzzle();
        f.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MMM, BlockType.MTR}
        };
        f.blockWalls = new String[][]{
                {"1011", "1010", "0000"}
        };
        f.blockNames = new String[][]{
                {"****", "****", "**1*"}
        };
        first = f;

        Puzzle s = new Puzzle();
        s.blocks = new BlockType[][]{
                {BlockType.MTL, BlockType.MMM, BlockType.COR}
        };
        s.blockWalls = new String[][]{
                {"0000", "1010", "1110"}
        };
        s.blockNames = new String[][]{
                {"**1*", "****", "****"}
        };
        second = s;
    }
}
