/*
 * Builds four fixed Puzzle layouts in the constructor, filling each one's blocks, blockWalls and
 * blockNames grids with matching row and column counts, then publishes each through a public
 * field. Each layout has exactly one COR cell, and that cell's blockWalls entry is the only one
 * that is not "0000". Layouts A and C have identical blockNames grids, as do B and D, so each pair
 * differs only in the BlockType of each cell and in where the COR cell falls.
 */
package com.gardaro.games.mrl.models.puzzles.groups;

import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;

/**
 * Four larger puzzle shapes, each spanning three or four rows.
 */
public final class MultiRowShapes {

    /** Four rows of three blocks. */
    public Puzzle layoutA;

    /** Three rows of four blocks. */
    public Puzzle layoutB;

    /** Four rows of three blocks. */
    public Puzzle layoutC;

    /** Three rows of four blocks. */
    public Puzzle layoutD;

    /**
     * Every call creates new Puzzle objects and arrays, so separate MultiRowShapes instances share
     * no mutable grids.
     */
    public MultiRowShapes() {
        Puzzle a = new Puzzle();
        // The outer index is the row as written; the COR cell here is at row 0, column 2.
        a.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.MMM, BlockType.COR},
                {BlockType.HOL, BlockType.MMM, BlockType.MMM},
                {BlockType.HOL, BlockType.MTL, BlockType.MTR},
                {BlockType.MTR, BlockType.MTL, BlockType.MTR}
        };
        a.blockWalls = new String[][]{
                {"0000", "0000", "0100"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"}
        };
        a.blockNames = new String[][]{
                {"1**1", "1***", "11**"},
                {"***1", "****", "*1**"},
                {"***1", "****", "*1**"},
                {"***1", "**1*", "*1**"}
        };
        layoutA = a;

        Puzzle b = new Puzzle();
        // COR is at row 0, column 0 here, and the wall entry at that position is "0001" instead of
        // the "0100" used in layout A.
        b.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MMM, BlockType.MTL, BlockType.HOL},
                {BlockType.MMM, BlockType.MMM, BlockType.MBL, BlockType.MTR},
                {BlockType.HOL, BlockType.HOL, BlockType.HOL, BlockType.MBR}
        };
        b.blockWalls = new String[][]{
                {"0001", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"}
        };
        b.blockNames = new String[][]{
                {"1**1", "1***", "1***", "11**"},
                {"***1", "****", "****", "*1**"},
                {"**11", "**1*", "**1*", "*11*"}
        };
        layoutB = b;

        Puzzle c = new Puzzle();
        // Same grid shape as layout A, but COR moves to row 0, column 0, so its wall string
        // becomes "0001" as in layout B.
        c.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.MMM, BlockType.HOL},
                {BlockType.MMM, BlockType.MMM, BlockType.HOL},
                {BlockType.MTL, BlockType.MTR, BlockType.HOL},
                {BlockType.MTL, BlockType.MTR, BlockType.MTL}
        };
        c.blockWalls = new String[][]{
                {"0001", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"}
        };
        c.blockNames = new String[][]{
                {"1**1", "1***", "11**"},
                {"***1", "****", "*1**"},
                {"***1", "****", "*1**"},
                {"***1", "**1*", "*1**"}
        };
        layoutC = c;

        Puzzle d = new Puzzle();
        // COR sits in the last column of row 0, which is where blockWalls puts "0100".
        d.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.MTR, BlockType.MMM, BlockType.COR},
                {BlockType.MBR, BlockType.MBR, BlockType.MMM, BlockType.MMM},
                {BlockType.MBL, BlockType.HOL, BlockType.HOL, BlockType.HOL}
        };
        d.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0100"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"}
        };
        d.blockNames = new String[][]{
                {"1**1", "1***", "1***", "11**"},
                {"***1", "****", "****", "*1**"},
                {"**11", "**1*", "**1*", "*11*"}
        };
        layoutD = d;
    }
}
