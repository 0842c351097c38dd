/*
 * Builds three one-cell puzzles that share the COR block and differ only in their wall strings,
 * then places them as four steps around a two-by-two square in a spawn sequence the caller
 * supplies. The constructor must run before addBlocks. addBlocks makes new PuzzleStep objects but
 * points them at those same Puzzle instances, so a later change to a pattern reaches every step
 * made from it.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;
import com.gardaro.games.mrl.models.puzzles.PuzzleStep;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class CornerPiece extends SequenceBuilder {

    public int halfWidth = LayoutConstants.gridCount / 2;

    Puzzle blockA = new Puzzle();
    Puzzle blockB;
    Puzzle blockC;


    public CornerPiece() {

        blockA.blocks =
                new BlockType[][]{
                        {COR},};
        blockA.blockWalls = new String[][]{
                {
                        "1101"
                }
        };

        blockB = new Puzzle();
        blockB.blocks =
                new BlockType[][]{
                        {COR},};
        blockB.blockWalls = new String[][]{
                {
                        "1011"
                }
        };

        blockC = new Puzzle();
        blockC.blocks =
                new BlockType[][]{
                        {COR},};
        blockC.blockWalls = new String[][]{
                {
                        "1110"
                }
        };
    }

    /**
     * Appends four steps in the order B, A, C, A around the square whose corner is (column, row).
     * For column 3 and row 5 they land at (3,5), (3,6), (4,6) and (4,5), with blockA reused for
     * the two off-diagonal cells.
     */
    public final void addBlocks(int column, int row, SpawnSequence sequence) {
        PuzzleStep stepB = new PuzzleStep();
        stepB.column = column;
        stepB.row = row;
        stepB.puzzle = blockB;
        sequence.steps.add(stepB);

        PuzzleStep stepA = new PuzzleStep();
        stepA.column = column;
        stepA.row = row + 1;
        stepA.puzzle = blockA;
        sequence.steps.add(stepA);

        PuzzleStep stepC = new PuzzleStep();
        stepC.column = column + 1;
        stepC.row = row + 1;
        stepC.puzzle = blockC;
        sequence.steps.add(stepC);

        PuzzleStep stepD = new PuzzleStep();
        stepD.column = column + 1;
        stepD.row = row;
        stepD.puzzle = blockA;
        sequence.steps.add(stepD);
    }
}
