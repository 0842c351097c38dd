/*
 * Builds eighteen fixed Puzzle layouts in the static initializer and publishes each through a
 * public static field, in the same form as the bonus templates. Each layout is a fresh Puzzle
 * given a BlockType grid plus wall and name string grids of matching shape, every string four
 * characters long. A single local variable is refilled for each layout, so every layout must start
 * from its own new Puzzle before its tables are set and the object is stored. These grids use many
 * more BlockType constants than the bonus set, including NUL, and wall strings may contain the
 * digits 0, 1, 2 and 3.
 */
package com.gardaro.games.mrl.models.puzzles;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class PuzzleTemplates {
    /**
     * Each field holds one shared instance built once during class initialization; the fields are
     * not final and no arrays are copied here, so a change through one reader, or a reassignment,
     * reaches all later readers.
     */
    public static Puzzle puzzle1;
    public static Puzzle puzzle2;
    public static Puzzle puzzle3;
    public static Puzzle puzzle4;
    public static Puzzle puzzle5;
    public static Puzzle puzzle6;
    public static Puzzle puzzle7;
    public static Puzzle puzzle8;
    public static Puzzle puzzle9;
    public static Puzzle puzzle10;
    public static Puzzle puzzle11;
    public static Puzzle puzzle12;
    public static Puzzle puzzle13;
    public static Puzzle puzzle14;
    public static Puzzle puzzle15;
    public static Puzzle puzzle16;
    public static Puzzle puzzle17;
    public static Puzzle puzzle18;
    static {

        Puzzle puzzleTemplate = new Puzzle();
        // The outer array lists rows and the inner arrays the cells of each row; this grid is 2
        // rows by 3 cells, and the two tables below share that shape.
        puzzleTemplate.blocks = new BlockType[][]{
                {MMM, COR, MMM},
                {MBR, BMB, MBL}
        };
        // Every wall string in puzzles 1 through 5 is "0000"; wall digits other than 0 first
        // appear in puzzle6.
        puzzleTemplate.blockWalls= new String[][]{
                {"0000","0000","0000"},
                {"0000","0000","0000"}
        };
        // Every cell here carries exactly one digit 1, at a position that varies from cell to
        // cell.
        puzzleTemplate.blockNames= new String[][]{
                {"***1","1***","*1**"},
                {"**1*","**1*","**1*"}
        };
        puzzle1 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        puzzleTemplate.blocks = new BlockType[][]{
                {MTR,MMM},
                {BMB,COR},
                {MBR,MMM}
        };
        puzzleTemplate.blockWalls= new String[][]{
                {"0000","0000"},
                {"0000","0000"},
                {"0000","0000"}
        };
        puzzleTemplate.blockNames= new String[][]{
                {"***1","1***"},
                {"***1","*1**"},
                {"***1","**1*"}
        };
        puzzle2 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // These blocks mirror puzzle2's left to right, with MTR and MBR there becoming MTL and MBL
        // here.
        puzzleTemplate.blocks = new BlockType[][]{
                {MMM,MTL},
                {COR,BMB},
                {MMM,MBL}
        };
        puzzleTemplate.blockWalls= new String[][]{
                {"0000","0000"},
                {"0000","0000"},
                {"0000","0000"}
        };
        puzzleTemplate.blockNames= new String[][]{
                {"1**1","*1**"},
                {"***1","*1**"},
                {"**1*","*1**"}
        };
        puzzle3 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // A 3 by 5 grid whose blocks read the same left to right and top to bottom, since row 0
        // equals row 2 and each row equals its own reverse.
        puzzleTemplate.blocks = new BlockType[][]{
                {ANV,HOL,MMM,HOL,ANV},
                {BMB,COR,BMB,COR,BMB},
                {ANV,HOL,MMM,HOL,ANV}
        };
        puzzleTemplate.blockWalls= new String[][]{
                {"0000","0000","0000","0000","0000"},
                {"0000","0000","0000","0000","0000"},
                {"0000","0000","0000","0000","0000"}
        };
        // Digits 1, 2 and 3 each appear in exactly two name strings here, for example 1 in row 0
        // column 1 and in row 2 column 1.
        puzzleTemplate.blockNames= new String[][]{
                {"****","1***","****","2***","****"},
                {"***3","****","****","****","*3**"},
                {"****","**1*","****","**2*","****"}
        };
        puzzle4 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // These blocks are puzzle4's grid transposed: row r here equals column r there, so 3 by 5
        // becomes 5 by 3; for example puzzle4's column 1 is HOL, COR, HOL, which is row 1 here.
        puzzleTemplate.blocks = new BlockType[][]{
                {ANV,BMB,ANV},
                {HOL,COR,HOL},
                {MMM,BMB,MMM},
                {HOL,COR,HOL},
                {ANV,BMB,ANV}
        };
        puzzleTemplate.blockWalls= new String[][]{
                {"0000","0000","0000"},
                {"0000","0000","0000"},
                {"0000","0000","0000"},
                {"0000","0000","0000"},
                {"0000","0000","0000"}
        };
        puzzleTemplate.blockNames= new String[][]{
                {"****","3***","****"},
                {"***2","****","*2**"},
                {"****","****","****"},
                {"***2","****","*2**"},
                {"****","**3*","****"}
        };
        puzzle5 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // Rows keep their full length even where cells are NUL, so all three tables stay a 3 by 4
        // rectangle.
        puzzleTemplate.blocks = new BlockType[][]{
                {MMM,BMB,COR,HTR},
                {MTL,MMM,MMM,HBR},
                {MMM,MMM,NUL,NUL}
        };
        // Puzzles 6 to 13 use only the digits 0 and 3 in their wall strings.
        puzzleTemplate.blockWalls = new String[][]{
                {"0000","0000","3033","0000"},
                {"0003","0000","0030","0000"},
                {"0000","0000","0000","0000"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","****","****"},
                {"****","****","****","****"},
                {"**1*","****","****","****"}
        };
        puzzle6 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // These blocks mirror puzzle6's left to right except that the two bottom-left cells are
        // HOL, HOL where a mirror gives NUL, NUL; puzzle11 is the exact mirror.
        puzzleTemplate.blocks = new BlockType[][]{
                {HTL,COR,BMB,MMM},
                {HBL,MMM,MMM,MTR},
                {HOL,HOL,MMM,MMM}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"0000","3330","0000","0000"},
                {"0000","0030","0000","0300"},
                {"0000","0000","0000","0000"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","****","****"},
                {"****","****","****","****"},
                {"****","****","****","**1*"}
        };
        puzzle7 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // puzzle9's blocks are this grid mirrored left to right.
        puzzleTemplate.blocks = new BlockType[][]{
                {NUL,HTL,HTR,NUL},
                {NUL,COR,MMM,NUL},
                {MMM,BMB,MMM,MMM},
                {MMM,HRD,MBL,MMM}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"0000","0000","0000","0000"},
                {"0000","0333","0300","0000"},
                {"0000","0000","0000","0000"},
                {"0000","0000","0030","0000"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","****","****"},
                {"****","****","****","****"},
                {"****","****","****","****"},
                {"****","****","****","*1**"}
        };
        puzzle8 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        puzzleTemplate.blocks = new BlockType[][]{
                {NUL,HTL,HTR,NUL},
                {NUL,MMM,COR,NUL},
                {MMM,MMM,BMB,MMM},
                {MMM,MBR,HRD,MMM}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"0000","0000","0000","0000"},
                {"0000","0003","0333","0000"},
                {"0000","0000","0000","0000"},
                {"0000","0030","0000","0000"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","****","****"},
                {"****","****","****","****"},
                {"****","****","****","****"},
                {"***1","****","****","****"}
        };
        puzzle9 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // All three tables hold the same values as puzzle6's, but in separate arrays on a separate
        // Puzzle, so a change to one at runtime leaves the other as it was.
        puzzleTemplate.blocks = new BlockType[][]{
                {MMM,BMB,COR,HTR},
                {MTL,MMM,MMM,HBR},
                {MMM,MMM,NUL,NUL}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"0000","0000","3033","0000"},
                {"0003","0000","0030","0000"},
                {"0000","0000","0000","0000"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","****","****"},
                {"****","****","****","****"},
                {"**1*","****","****","****"}
        };
        puzzle10 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // These blocks are puzzle6's grid mirrored exactly, HTR, HBR and MTL there becoming HTL,
        // HBL and MTR here; the wall strings differ from a positional mirror of puzzle6's.
        puzzleTemplate.blocks = new BlockType[][]{
                {HTL,COR,BMB,MMM},
                {HBL,MMM,MMM,MTR},
                {NUL,NUL,MMM,MMM}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"0000","3330","0000","0000"},
                {"0000","0030","0000","0300"},
                {"0000","0000","0000","0000"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","****","****"},
                {"****","****","****","****"},
                {"****","****","****","**1*"}
        };
        puzzle11 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // Walls and names equal puzzle8's; the blocks differ in four cells: ANV instead of NUL at
        // row 0 and row 1 of column 0, HOL instead of MMM at row 1 column 2, and MMM instead of
        // HRD at row 3 column 1.
        puzzleTemplate.blocks = new BlockType[][]{
                {ANV,HTL,HTR,NUL},
                {ANV,COR,HOL,NUL},
                {MMM,BMB,MMM,MMM},
                {MMM,MMM,MBL,MMM}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"0000","0000","0000","0000"},
                {"0000","0333","0300","0000"},
                {"0000","0000","0000","0000"},
                {"0000","0000","0030","0000"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","****","****"},
                {"****","****","****","****"},
                {"****","****","****","****"},
                {"****","****","****","*1**"}
        };
        puzzle12 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // These blocks mirror puzzle12's left to right and differ from puzzle9's in the same four
        // kinds of cell, while walls and names equal puzzle9's.
        puzzleTemplate.blocks = new BlockType[][]{
                {NUL,HTL,HTR,ANV},
                {NUL,HOL,COR,ANV},
                {MMM,MMM,BMB,MMM},
                {MMM,MBR,MMM,MMM}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"0000","0000","0000","0000"},
                {"0000","0003","0333","0000"},
                {"0000","0000","0000","0000"},
                {"0000","0030","0000","0000"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","****","****"},
                {"****","****","****","****"},
                {"****","****","****","****"},
                {"***1","****","****","****"}
        };
        puzzle13 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // The first template in this file whose wall strings use the digit 2; puzzle15's blocks
        // mirror this grid, although its wall strings use 1 rather than 2.
        puzzleTemplate.blocks = new BlockType[][]{
                {MTR,HOL,BMB},
                {HOL,MMM,MMM},
                {COR,MMM,MMM}
        };

        puzzleTemplate.blockWalls = new String[][]{
                {"3000","3030","3030"},
                {"0202","2020","2020"},
                {"0333","2020","2020"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"***1","****","****"},
                {"****","****","****"},
                {"****","****","****"}
        };
        puzzle14 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        puzzleTemplate.blocks = new BlockType[][]{
                {BMB,HOL,MTL},
                {MMM,MMM,HOL},
                {MMM,MMM,COR}
        };
        puzzleTemplate.blockWalls = new String[][]{
                {"3030","3030","3000"},
                {"0010","0010","0101"},
                {"0010","0010","0333"}
        };
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","*1**"},
                {"****","****","****"},
                {"****","****","****"}
        };
        puzzle15 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // At 2 by 2 this is the smallest grid in the file.
        puzzleTemplate.blocks = new BlockType[][]{
                {MMM,BMB},
                {MMM,COR}
        };
        puzzleTemplate.blockWalls= new String[][]{
                {"3001","3000"},
                {"0031","3330"}
        };
        puzzleTemplate.blockNames= new String[][]{
                {"****","2***"},
                {"***1","****"}
        };
        puzzle16 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        // The first two rows of all three tables repeat puzzle16 exactly; the blocks of rows 2 and
        // 3 are those same two rows with their columns swapped.
        puzzleTemplate.blocks = new BlockType[][]{
                {MMM,BMB},
                {MMM,COR},
                {BMB,MMM},
                {COR,MMM}
        };
        puzzleTemplate.blockWalls= new String[][]{
                {"3001","3000"},
                {"0031","3330"},
                {"0000","0100"},
                {"3033","0130"}
        };
        puzzleTemplate.blockNames= new String[][]{
                {"****","2***"},
                {"***1","****"},
                {"****","****"},
                {"****","****"}
        };
        puzzle17 = puzzleTemplate;

        puzzleTemplate = new Puzzle();
        puzzleTemplate.blocks = new BlockType[][]{
                {HOL,HTL,HTR},
                {MMM,BMB,MMM},
                {COR,HOL,MMM},
                {HBL,MMM,HBR}
        };
        // Only row 2 has wall strings other than "0000" in this puzzle.
        puzzleTemplate.blockWalls = new String[][]{
                {"0000","0000","0000"},
                {"0000","0000","0000"},
                {"3303","2222","0000"},
                {"0000","0000","0000"}
        };
        // Digit 2 appears in two name strings, at row 1 columns 0 and 2, and digit 1 in one, at
        // row 3 column 1.
        puzzleTemplate.blockNames = new String[][]{
                {"****","****","****"},
                {"***2","****","*2**"},
                {"****","****","****"},
                {"****","**1*","****"}
        };
        // After this assignment all eighteen fields refer to built templates.
        puzzle18 = puzzleTemplate;
    }
}
