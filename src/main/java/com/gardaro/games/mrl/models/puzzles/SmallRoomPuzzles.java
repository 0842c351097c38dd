/*
 * Builds two small-room puzzle layouts as public static Puzzle fields, each filled once by its own
 * static block at class initialization. Both use the shared three-grid form with equal [row][col]
 * shapes and contain two COR cells each. Wall digits here are only 0 and 1, and names use the
 * digits 1 and 2.
 */
package com.gardaro.games.mrl.models.puzzles;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class SmallRoomPuzzles {

    public static Puzzle puzzle01;
    public static Puzzle puzzle02;

    static {
        puzzle01 = new Puzzle();
        // Three rows by five. Every row names its left cell "***1" and its right cell "*2**", and
        // only the three middle ANV cells of row 1 have non-zero walls, "1010".
        puzzle01.blocks = new BlockType[][]
                {
                        {MTR, MMM, BMB, MMM, MTL},
                        {COR, ANV, ANV, ANV, COR},
                        {MBR, MMM, BMB, MMM, MBL}
                };
        puzzle01.blockWalls = new String[][]
                {
                        {"0000", "0000", "0000", "0000", "0000"},
                        {"0000", "1010", "1010", "1010", "0000"},
                        {"0000", "0000", "0000", "0000", "0000"}
                };
        puzzle01.blockNames = new String[][]
                {
                        {"***1", "****", "****", "****", "*2**"},
                        {"***1", "****", "****", "****", "*2**"},
                        {"***1", "****", "****", "****", "*2**"}
                };
    }

    static {
        puzzle02 = new Puzzle();
        // Five rows by three, swapping puzzle01's row and column counts. COR sits at [1][0] and
        // [3][2], rows 1 to 3 carry "***1" on the left and "*2**" on the right, and the middle ANV
        // column holds the "0101" walls.
        puzzle02.blocks = new BlockType[][]
                {
                        {MTR, HOL, MTL},
                        {COR, ANV, BMB},
                        {MMM, ANV, MMM},
                        {BMB, ANV, COR},
                        {MBR, HOL, MBL},
                };
        puzzle02.blockWalls = new String[][]
                {
                        {"0000", "0000", "0000",},
                        {"0000", "0101", "0000",},
                        {"0000", "0101", "0000"},
                        {"0000", "0101", "0000"},
                        {"0000", "0000", "0000"},
                };
        puzzle02.blockNames = new String[][]
                {
                        {"****", "****", "****"},
                        {"***1", "****", "*2**"},
                        {"***1", "****", "*2**"},
                        {"***1", "****", "*2**"},
                        {"****", "****", "****"},
                };
    }
}
