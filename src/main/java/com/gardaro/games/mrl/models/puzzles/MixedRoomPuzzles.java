/*
 * Builds five mixed-room puzzle layouts as public static Puzzle fields, each filled by its own
 * static initializer block that runs once, in textual order, at class initialization. In every
 * block, blocks, blockWalls and blockNames share the same row and column counts, indexed
 * [row][col] as written. Wall strings here use the digits 0, 2 and 3.
 */
package com.gardaro.games.mrl.models.puzzles;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class MixedRoomPuzzles {

    public static Puzzle puzzle01;
    public static Puzzle puzzle02;
    public static Puzzle puzzle03;
    public static Puzzle puzzle04;
    public static Puzzle puzzle05;

    static {
        puzzle01 = new Puzzle();
        // Puzzle02 lists these two block columns in reverse order, with MTL and MBL in place of
        // MTR and MBR, though its wall strings are not a plain column swap of these.
        puzzle01.blocks = new BlockType[][]
                {
                        {COR, MTR},
                        {MMM, MBR},
                        {BMB, MMM},
                };
        puzzle01.blockWalls = new String[][]
                {
                        {"3033", "0300"},
                        {"0000", "0300"},
                        {"0030", "0030"},
                };
        puzzle01.blockNames = new String[][]
                {
                        {"****", "****"},
                        {"***1", "****"},
                        {"****", "****"},
                };
    }

    static {
        puzzle02 = new Puzzle();
        puzzle02.blocks = new BlockType[][]
                {
                        {MTL, COR},
                        {MBL, MMM},
                        {MMM, BMB},
                };
        puzzle02.blockWalls = new String[][]
                {
                        {"0003", "3330"},
                        {"0003", "0000"},
                        {"0030", "0030"},
                };
        puzzle02.blockNames = new String[][]
                {
                        {"****", "****"},
                        {"****", "*1**"},
                        {"****", "****"},
                };
    }

    static {
        // Four by four with two COR cells, at [1][3] and [2][0]. The two named cells, [1][0] and
        // [2][3], use different digits, 1 and 2.
        puzzle03 = new Puzzle();
        puzzle03.blocks = new BlockType[][]
                {
                        {MMM, MMM, BMB, HOL},
                        {MMM, MTR, MTL, COR},
                        {COR, MBR, MBL, MMM},
                        {HOL, BMB, MMM, MMM},
                };
        puzzle03.blockWalls = new String[][]
                {
                        {"0000", "0000", "0000", "0000"},
                        {"0000", "0300", "0003", "3330"},
                        {"3033", "0300", "0003", "0000"},
                        {"0000", "0000", "0000", "0000"},
                };
        puzzle03.blockNames = new String[][]
                {
                        {"****", "****", "****", "****"},
                        {"***1", "****", "****", "****"},
                        {"****", "****", "****", "*2**"},
                        {"****", "****", "****", "****"},
                };
    }

    static {
        puzzle04 = new Puzzle();
        // Two rows of four whose walls mix the digits 2 and 3. Puzzle05 reverses these columns
        // exactly in blocks[1], and in blocks[0] with HTL in place of HTR. It also moves the named
        // cell from [1][1] to [1][2].
        puzzle04.blocks = new BlockType[][]
                {
                        {COR, HTR, MMM, MMM},
                        {BMB, HRD, MMM, BMB},
                };
        puzzle04.blockWalls = new String[][]
                {
                        {"3033", "0000", "2002", "2200"},
                        {"0020", "0000", "0022", "0220"},
                };
        puzzle04.blockNames = new String[][]
                {
                        {"****", "****", "****", "****"},
                        {"****", "**1*", "****", "****"},
                };
    }

    static {
        puzzle05 = new Puzzle();
        puzzle05.blocks = new BlockType[][]
                {
                        {MMM, MMM, HTL, COR},
                        {BMB, MMM, HRD, BMB},
                };
        // The comma after each row's last string is legal Java and adds no fifth column.
        puzzle05.blockWalls = new String[][]
                {
                        {"2002", "2200", "0000", "3330",},
                        {"0022", "0220", "0000", "0020",},
                };
        puzzle05.blockNames = new String[][]
                {
                        {"****", "****", "****", "****"},
                        {"****", "****", "**1*", "****"},
                };
    }
}
