/*
 * Builds a pair of mirrored 4-by-7 bank grids and alternates them in one sequence, with first
 * argument 0 and second offsets growing by 4, the row count of each grid. The double version
 * places leftLayer then rightLayer; the triple version adds leftLayer again at offset 8.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class RippleLayout extends SequenceBuilder {

    /**
     * rightLayer is leftLayer reversed column by column, and its wall codes follow the same
     * mirroring, so an edit to one side needs the mirrored edit on the other.
     */
    Puzzle leftLayer;
    Puzzle rightLayer;

    public RippleLayout() {

        Puzzle bankPuzzle = new Puzzle();
        bankPuzzle.blocks = new BlockType[][]{
                {HOL, HOL, HOL, HOL, ANV, BMB, COR},
                {HOL, HOL, ANV, BMB, ANV, MMM, HOL},
                {HOL, BMB, ANV, MMM, HOL, HOL, HOL},
                {COR, MMM, HOL, HOL, HOL, HOL, HOL}
        };
        bankPuzzle.blockWalls = new String[][]{
                {"3000", "3000", "3000", "3000", "3000", "0000", "2020"},
                {"0000", "0000", "0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000", "0000", "0000"},
                {"2020", "0000", "0000", "0000", "0000", "0000", "0000"},
        };


        leftLayer = bankPuzzle;

        Puzzle rightBankPuzzle = new Puzzle();
        rightBankPuzzle.blocks = new BlockType[][]{
                {COR, BMB, ANV, HOL, HOL, HOL, HOL},
                {HOL, MMM, ANV, BMB, ANV, HOL, HOL},
                {HOL, HOL, HOL, MMM, ANV, BMB, HOL},
                {HOL, HOL, HOL, HOL, HOL, MMM, COR}
        };
        rightBankPuzzle.blockWalls = new String[][]{
                {"2020", "0000", "3000", "3000", "3000", "3000", "3000"},
                {"0000", "0000", "0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000", "0000", "2020"},
        };

        rightLayer = rightBankPuzzle;

    }

    /**
     * Calling with no isolatedColumns passes an empty array to SpawnSequence, as Java varargs do.
     */
    public void addDoubleRipple(Array sequences, final int... isolatedColumns) {
        SpawnSequence ripple = new SpawnSequence("doubleRipple", isolatedColumns);
        addStep(0, 0, ripple, leftLayer);
        addStep(0, 4, ripple, rightLayer);
        sequences.add(ripple);
    }

    /**
     * Offsets 0, 4 and 8 with four-row grids cover rows 0 to 11 if the offset counts rows; the
     * same leftLayer object is passed at 0 and at 8.
     */
    public void addTripleRipple(Array sequences, final int... isolatedColumns) {
        SpawnSequence ripple = new SpawnSequence("tripleeRipple", isolatedColumns);
        addStep(0, 0, ripple, leftLayer);
        addStep(0, 4, ripple, rightLayer);
        addStep(0, 8, ripple, leftLayer);
        sequences.add(ripple);
    }

}
