/*
 * Builds twelve fixed Puzzle layouts once, in the static initializer, and publishes each through
 * its own public static field. Each layout is a fresh Puzzle given three tables of the same shape:
 * a BlockType grid, a grid of four-character wall strings and a grid of four-character name
 * strings. One local variable is reused: it gets a new Puzzle, its three tables are set, and the
 * object is stored in the next field before the variable moves on. Nothing is built until the
 * class is first initialized, which reading any of these fields triggers.
 */
package com.gardaro.games.mrl.models.puzzles;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class BonusPuzzleTemplates {
    /**
     * Each field holds one shared instance; the fields are not final and nothing here copies the
     * arrays, so a reassignment or a change to a template's arrays is seen by every later reader
     * of that field.
     */
    public static Puzzle bonusPuzzle1;
    public static Puzzle bonusPuzzle2;
    public static Puzzle bonusPuzzle3;
    public static Puzzle bonusPuzzle4;
    public static Puzzle bonusPuzzle5;
    public static Puzzle bonusPuzzle6;
    public static Puzzle bonusPuzzle7;
    public static Puzzle bonusPuzzle8;
    public static Puzzle bonusPuzzle9;
    public static Puzzle bonusPuzzle10;
    public static Puzzle bonusPuzzle11;
    public static Puzzle bonusPuzzle12;

    static {

        Puzzle puzzleTemplate = new Puzzle();
        // The outer array lists the rows as written and each inner array the cells of that row, so
        // this grid is three rows of two cells.
        puzzleTemplate.blocks = new BlockType[][]{
                {HOL, HOL},
                {COR, MMM},
                {COR, MMM}
        };
        // blockWalls matches blocks cell for cell, here 3 by 2; every wall string in this file
        // uses only the digits 0 and 2.
        puzzleTemplate.blockWalls= new String[][]{
                {"2000","2200"},
                {"2220","0202"},
                {"2202","0222"}
        };
        // "****" carries no digit; here only two cells do, 1 at the last position of row 1 column
        // 0 and 2 at the third position of row 2 column 0.
        puzzleTemplate.blockNames= new String[][]{
                {"****","****"},
                {"***1","****"},
                {"**2*","****"}
        };
        bonusPuzzle1 = puzzleTemplate;

        // A new Puzzle is needed for every template: setting the three tables on the object
        // already stored in bonusPuzzle1 would replace that layout instead of making a second one.
        puzzleTemplate = new Puzzle();
        // These blocks are bonusPuzzle1's grid with its two columns swapped, but the wall strings
        // below are not a plain column swap of that puzzle's.
        puzzleTemplate.blocks = new BlockType[][]{
                {HOL, HOL},
                {MMM, COR},
                {MMM, COR}
        };
        puzzleTemplate.blockWalls= new String[][]{
                {"2002","2000"},
                {"0202","2022"},
                {"0222","2202"}
        };
        puzzleTemplate.blockNames= new String[][]{
                {"****","****"},
                {"****","*1**"},
                {"****","**2*"}
        };
        bonusPuzzle2 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // bonusPuzzle4's blocks mirror this grid left to right, with MTR standing where MTL stands
        // here.
        puzzleTemplate.blocks = new BlockType[][]{
                {COR,COR,COR},
                {MTL,MMM,MMM},
                {HOL,MMM,MMM}
        };

        puzzleTemplate.blockWalls = new String[][]{
                {"2020","2020","2220"},
                {"2002","2020","2020"},
                {"0022","2020","2220"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"***1","****","****"},
                {"****","****","****"},
                {"****","****","****"}
        };
        bonusPuzzle3 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        puzzleTemplate.blocks = new BlockType[][]{
                {COR,COR,COR},
                {MMM,MMM,MTR},
                {MMM,MMM,HOL}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"2022","2020","2020"},
                {"2020","2020","2200"},
                {"2022","2020","0220"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","*1**"},
                {"****","****","****"},
                {"****","****","****"}
        };
        bonusPuzzle4 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // bonusPuzzle6 mirrors this grid the same way, MTL becoming MTR.
        puzzleTemplate.blocks = new BlockType[][]{
                {MTL,MMM,MMM,MMM},
                {HOL,MMM,MMM,COR}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"0000","2020","2020","2020"},
                {"0022","2020","2020","2220"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","****","*1**"},
                {"****","****","****","****"}
        };
        bonusPuzzle5 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        puzzleTemplate.blocks = new BlockType[][]{
                {MMM,MMM,MMM,MTR},
                {COR,MMM,MMM,HOL}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"2020","2020","2020","0000"},
                {"2022","2020","2020","0220"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"***1","****","****","****"},
                {"****","****","****","****"}
        };
        bonusPuzzle6 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        puzzleTemplate.blocks = new BlockType[][]{
                {MMM,HOL},
                {COR,MMM},
                {MMM,COR},
                {HOL,MMM}
        };

        puzzleTemplate.blockWalls = new String[][]{
                {"2000","2200"},
                {"2202","0202"},
                {"0202","0222"},
                {"0022","0020"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"***2","****"},
                {"****","****"},
                {"****","****"},
                {"****","*1**"}
        };
        bonusPuzzle7 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // A single-row grid, so each table is one inner array of four entries; bonusPuzzle9's
        // blocks are its mirror.
        puzzleTemplate.blocks = new BlockType[][]{
                {COR,MMM,MMM,MMM}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"2022","2020","2020","0200"}
        };
        // This string and the first name string of bonusPuzzle9 are the only ones in this file
        // carrying two digits.
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","****","1*2*"}
        };
        bonusPuzzle8 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        puzzleTemplate.blocks = new BlockType[][]{
                {MMM,MMM,MMM,COR}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"0002","2020","2020","2220"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"1**2","****","****","****"}
        };
        bonusPuzzle9 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // One column four rows high: every inner array here has exactly one entry.
        puzzleTemplate.blocks = new BlockType[][]{
                {MMM},
                {MMM},
                {MMM},
                {COR}
        };

        puzzleTemplate.blockWalls = new String[][]{
                {"0202"},
                {"0202"},
                {"0202"},
                {"0222"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"1***"},
                {"****"},
                {"****"},
                {"****"}
        };
        bonusPuzzle10 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // bonusPuzzle12's blocks are this grid mirrored left to right.
        puzzleTemplate.blocks = new BlockType[][]{
                {HOL,MMM,MMM,MMM},
                {HOL,MMM,MMM,COR}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"0002","2020","2020","2220"},
                {"0000","2020","2020","2220"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","****","****"},
                {"***1","****","****","****"}
        };
        bonusPuzzle11 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        puzzleTemplate.blocks = new BlockType[][]{
                {MMM,MMM,MMM,HOL},
                {COR,MMM,MMM,HOL}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"2022","2020","2020","0200"},
                {"2022","2020","2020","0000"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","****","****"},
                {"****","****","****","*1**"}
        };
        // After this assignment all twelve fields refer to built templates.
        bonusPuzzle12 = puzzleTemplate;
    }
}
