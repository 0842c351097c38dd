/*
 * Creates eleven Puzzle objects in the constructor and publishes each through its own public
 * field, so every instance owns separate objects and arrays. The first three fill only blocks and
 * blockWalls, leaving blockNames as Puzzle sets it; the other eight also fill blockNames. Each
 * shape has exactly one COR cell.
 */
package com.gardaro.games.mrl.models.puzzles.groups;

import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;

/**
 * Eleven small puzzle shapes of one or two blocks.
 */
public final class ShapeTemplates {

    /**
     * A to C are a single COR cell that differ only in blockWalls; D to G are one row of two
     * cells, and H to K are one column of two.
     */
    public com.gardaro.games.mrl.models.puzzles.Puzzle variantA;
    public com.gardaro.games.mrl.models.puzzles.Puzzle variantB;
    public com.gardaro.games.mrl.models.puzzles.Puzzle variantC;
    public com.gardaro.games.mrl.models.puzzles.Puzzle variantD;
    public com.gardaro.games.mrl.models.puzzles.Puzzle variantE;
    public com.gardaro.games.mrl.models.puzzles.Puzzle variantF;
    public com.gardaro.games.mrl.models.puzzles.Puzzle variantG;
    public com.gardaro.games.mrl.models.puzzles.Puzzle variantH;
    public com.gardaro.games.mrl.models.puzzles.Puzzle variantI;
    public com.gardaro.games.mrl.models.puzzles.Puzzle variantJ;
    public com.gardaro.games.mrl.models.puzzles.Puzzle variantK;

    public ShapeTemplates() {
        Puzzle a = new Puzzle();
        // No blockNames grid is assigned for this variant, nor for B or C.
        a.blocks = new BlockType[][]{
                {BlockType.COR}
        };
        a.blockWalls = new String[][]{
                {"1110"}
        };
        variantA = a;

        Puzzle b = new Puzzle();
        b.blocks = new BlockType[][]{
                {BlockType.COR}
        };
        b.blockWalls = new String[][]{
                {"1011"}
        };
        variantB = b;

        Puzzle c = new Puzzle();
        c.blocks = new BlockType[][]{
                {BlockType.COR}
        };
        c.blockWalls = new String[][]{
                {"1101"}
        };
        variantC = c;

        Puzzle d = new Puzzle();
        d.blocks = new BlockType[][]{
                {BlockType.MBL, BlockType.COR}
        };
        d.blockWalls = new String[][]{
                {"0000", "0000"}
        };
        // The COR name is "111*" in both D and E, where COR is the right-hand cell; only the left
        // cell's name changes with its BlockType.
        d.blockNames = new String[][]{
                {"1***", "111*"}
        };
        variantD = d;

        Puzzle e = new Puzzle();
        e.blocks = new BlockType[][]{
                {BlockType.MTL, BlockType.COR}
        };
        e.blockWalls = new String[][]{
                {"0000", "0000"}
        };
        e.blockNames = new String[][]{
                {"**1*", "111*"}
        };
        variantE = e;

        Puzzle f = new Puzzle();
        f.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MTL}
        };
        f.blockWalls = new String[][]{
                {"0000", "0000"}
        };
        // With COR on the left, F and G share "1*11" for it; the partner reads "1***" for MTL here
        // and "**1*" for MTR in G.
        f.blockNames = new String[][]{
                {"1*11", "1***"}
        };
        variantF = f;

        Puzzle g = new Puzzle();
        g.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MTR}
        };
        g.blockWalls = new String[][]{
                {"0000", "0000"}
        };
        g.blockNames = new String[][]{
                {"1*11", "**1*"}
        };
        variantG = g;

        Puzzle h = new Puzzle();
        h.blocks = new BlockType[][]{
                {BlockType.COR},
                {BlockType.MTL}
        };
        h.blockWalls = new String[][]{
                {"0000"},
                {"0000"}
        };
        h.blockNames = new String[][]{
                {"11*1"},
                {"***1"}
        };
        variantH = h;

        Puzzle i = new Puzzle();
        i.blocks = new BlockType[][]{
                {BlockType.COR},
                {BlockType.MTR}
        };
        i.blockWalls = new String[][]{
                {"0000"},
                {"0000"}
        };
        i.blockNames = new String[][]{
                {"11*1"},
                {"*1**"}
        };
        variantI = i;

        Puzzle j = new Puzzle();
        j.blocks = new BlockType[][]{
                {BlockType.MTL},
                {BlockType.COR}
        };
        j.blockWalls = new String[][]{
                {"0000"},
                {"0010"}
        };
        // With COR at the bottom, J and K share "*1*1", while the upper cell's name for MTL and
        // MTR is swapped relative to H and I.
        j.blockNames = new String[][]{
                {"*1**"},
                {"*1*1"}
        };
        variantJ = j;

        Puzzle k = new Puzzle();
        k.blocks = new BlockType[][]{
                {BlockType.MTR},
                {BlockType.COR}
        };
        k.blockWalls = new String[][]{
                {"0000"},
                {"0010"}
        };
        k.blockNames = new String[][]{
                {"***1"},
                {"*1*1"}
        };
        variantK = k;
    }
}
