/*
 * Defines four two-cell puzzles, each pairing a COR block with an MMM block in a different
 * arrangement, and appends three of them to a caller's spawn sequence in one of two shapes.
 * addLeftStep and addRightStep both start with patternB at (column, row) and end with patternD at
 * (column + 1, row + 2); only the middle step differs. Each call makes new step objects, but they
 * hold the Puzzle objects built once in the constructor.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;
import com.gardaro.games.mrl.models.puzzles.PuzzleStep;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class PyramidPiece extends SequenceBuilder {

    public int index = 0;
    public Puzzle patternA = new Puzzle();
    public Puzzle patternB;
    Puzzle patternC;
    public Puzzle patternD;


    public PyramidPiece() {
        patternA.blocks =
                new BlockType[][]{
                        {COR},
                        {MMM},
                };
        // Each wall grid has the same shape as its block grid, one four-character string per cell:
        // two rows of one string here, one row of two for patternB.
        patternA.blockWalls = new String[][]{
                {
                        "1101"
                },
                {
                        "0101"
                }
        };

        patternB = new Puzzle();
        patternB.blocks =
                new BlockType[][]{
                        {COR, MMM},
                };
        patternB.blockWalls = new String[][]{
                {
                        "1011",
                        "1010"
                }
        };

        patternC = new Puzzle();
        patternC.blocks =
                new BlockType[][]{
                        {MMM},
                        {COR},
                };
        patternC.blockWalls = new String[][]{
                {
                        "0101",
                },
                {
                        "0111",
                }
        };

        patternD = new Puzzle();
        patternD.blocks =
                new BlockType[][]{
                        {MMM, COR},
                };
        patternD.blockWalls = new String[][]{
                {
                        "1010",
                        "1110"
                }
        };
    }

    /**
     * For column 0 and row 0 this appends patternB at (0,0), patternA at (0,1) and patternD at
     * (1,2), in that order.
     */
    public final void addLeftStep(int column, int row, SpawnSequence sequence) {
        PuzzleStep stepB = new PuzzleStep();
        stepB.column = column;
        stepB.row = row;
        stepB.puzzle = patternB;
        sequence.steps.add(stepB);

        PuzzleStep stepA = new PuzzleStep();
        stepA.column = column;
        stepA.row = row + 1;
        stepA.puzzle = patternA;
        sequence.steps.add(stepA);

        PuzzleStep stepD = new PuzzleStep();
        stepD.column = column + 1;
        stepD.row = row + 2;
        stepD.puzzle = patternD;
        sequence.steps.add(stepD);

    }

    /**
     * Places patternC at (column + 2, row) where addLeftStep places patternA; for column 0 and row
     * 0 the steps fall at (0,0), (2,0) and (1,2).
     */
    public final void addRightStep(int column, int row, SpawnSequence sequence) {
        PuzzleStep stepB = new PuzzleStep();
        stepB.column = column;
        stepB.row = row;
        stepB.puzzle = patternB;
        sequence.steps.add(stepB);

        PuzzleStep stepC = new PuzzleStep();
        stepC.column = column + 2;
        stepC.row = row;
        stepC.puzzle = patternC;
        sequence.steps.add(stepC);

        PuzzleStep stepD = new PuzzleStep();
        stepD.column = column + 1;
        stepD.row = row + 2;
        stepD.puzzle = patternD;
        sequence.steps.add(stepD);
    }
}
