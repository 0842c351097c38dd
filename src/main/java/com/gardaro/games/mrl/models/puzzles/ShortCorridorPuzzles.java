/*
 * Builds four short-corridor puzzle layouts as public static Puzzle fields, each set by its own
 * static block using the same three-grid form as the other puzzle classes. Those grids are blocks,
 * blockWalls and blockNames, with equal [row][col] shapes. The first two puzzles are single rows
 * of three cells, and the last two are two by two.
 */
package com.gardaro.games.mrl.models.puzzles;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class ShortCorridorPuzzles {

    public static Puzzle puzzle01;
    public static Puzzle puzzle02;
    public static Puzzle puzzle03;
    public static Puzzle puzzle04;

    static {
        puzzle01 = new Puzzle();
        // A single-row grid, so every index is [0][col]. Puzzle02 reverses it, with COR at the
        // right end and the named cell at the left.
        puzzle01.blocks = new BlockType[][]
                {
                        {COR, MMM, MTR},
                };
        puzzle01.blockWalls = new String[][]
                {
                        {"3033", "3030", "0300"},
                };
        puzzle01.blockNames = new String[][]
                {
                        {"****", "****", "**1*"},
                };
    }

    static {
        puzzle02 = new Puzzle();
        puzzle02.blocks = new BlockType[][]
                {
                        {MTL, MMM, COR},
                };
        puzzle02.blockWalls = new String[][]
                {
                        {"0003", "3030", "3330"},
                };
        puzzle02.blockNames = new String[][]
                {
                        {"**1*", "****", "****"},
                };
    }

    static {
        puzzle03 = new Puzzle();
        puzzle03.blocks = new BlockType[][]
                {
                        {MTR, COR},
                        {BMB, MTR}
                };
        // Every wall string is "0000" in this puzzle and in puzzle04, yet blockNames holds several
        // '1' characters, including two in [0][1].
        puzzle03.blockWalls = new String[][]
                {
                        {"0000", "0000"},
                        {"0000", "0000"},
                };
        puzzle03.blockNames = new String[][]
                {
                        {"1***", "11**"},
                        {"****", "*1**"},
                };
    }

    static {
        puzzle04 = new Puzzle();
        puzzle04.blocks = new BlockType[][]
                {
                        {COR, MTL},
                        {MTL, BMB}
                };
        puzzle04.blockWalls = new String[][]
                {
                        {"0000", "0000"},
                        {"0000", "0000"},
                };
        puzzle04.blockNames = new String[][]
                {
                        {"1**1", "1***"},
                        {"***1", "****"},
                };
    }
}
