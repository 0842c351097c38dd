/*
 * Builds five six-column tower layers and stacks them into sets of two sequences, one starting
 * from lowLeftLayer and one from lowRightLayer. Each add method creates both sequences from the
 * same isolatedCells. It adds the low, stack and base layers at descending second offsets, all
 * with first argument 0, and appends each sequence to the array after its steps.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class BombTowerLayout extends SequenceBuilder {

    /**
     * Every layer grid is six cells wide; lowLeft, midStack and highStack have 2 rows, while
     * lowRight and base have 3, and the offsets in the add methods depend on these heights.
     */
    Puzzle lowLeftLayer;
    Puzzle lowRightLayer;
    Puzzle midStackLayer;
    Puzzle highStackLayer;

    Puzzle baseLayer;

    public BombTowerLayout() {
        Puzzle lowLeft = new Puzzle();
        lowLeft.blocks = new BlockType[][]{
                {MTL, MTR, HOL, HOL, MTL, MTR},
                {HOL, ANV, HOL, COR, BMB, HOL},
        };
        lowLeft.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000", "0000", "0000"},
                {"0101", "0000", "1000", "1000", "0000", "0101"},
        };
        lowLeftLayer = lowLeft;


        Puzzle lowRight = new Puzzle();
        lowRight.blocks = new BlockType[][]{
                {HOL, MTL, HOL, HOL, HOL, MTR},
                {MTL, HOL, HOL, HOL, MTR, HOL},
                {HOL, ANV, HOL, COR, BMB, HOL},
        };
        lowRight.blockWalls = new String[][]{
                {"0000", "0000", "1000", "1000", "1000", "0000"},
                {"0000", "0000", "0000", "0000", "0000", "0100"},
                {"0101", "0000", "0000", "0000", "0000", "0101"},
        };
        lowRightLayer = lowRight;

        Puzzle midStack = new Puzzle();
        midStack.blocks = new BlockType[][]{
                {HOL, MMM, MBR, HOL, BMB, HOL},
                {MMM, ANV, ANV, COR, HOL, MMM},
        };
        midStack.blockWalls = new String[][]{
                {"0101", "0000", "0000", "0000", "0000", "0101"},
                {"0101", "0000", "0000", "0000", "0000", "0101"},
        };
        midStackLayer = midStack;

        Puzzle highStack = new Puzzle();
        highStack.blocks = new BlockType[][]{
                {HOL, MMM, MMM, HOL, BMB, HOL},
                {MMM, ANV, ANV, COR, HOL, MMM},
        };
        highStack.blockWalls = new String[][]{
                {"0101", "0000", "0000", "0000", "0000", "0101"},
                {"0101", "0000", "0000", "0000", "0000", "0101"},
        };
        highStackLayer = highStack;

        Puzzle base = new Puzzle();
        base.blocks = new BlockType[][]{
                {HOL, MMM, MMM, HOL, BMB, HOL},
                {MMM, ANV, ANV, COR, HOL, MMM},
                {HOL, MBL, MBR, HOL, HOL, HOL},
        };
        base.blockWalls = new String[][]{
                {"0101", "0000", "0000", "0000", "0000", "0101"},
                {"0101", "0000", "0000", "0010", "0010", "0101"},
                {"0000", "0000", "0000", "0000", "0000", "0000"},
        };
        baseLayer = base;
    }


    /**
     * Second offsets 5, 3 and 0 are added in descending order. Base, with 3 rows, spans 0 to 2,
     * and midStack, with 2 rows, spans 3 to 4, so the pieces abut if the offset counts rows.
     * lowRightLayer has one row more than lowLeftLayer but sits at the same offset 5.
     */
    public void addDoubleBombTowers(Array sequences, final int... isolatedCells) {
        SpawnSequence cannonSequence1 = new SpawnSequence("doubleBombTower", isolatedCells);
        addStep(0, 5, cannonSequence1, lowLeftLayer);
        addStep(0, 3, cannonSequence1, midStackLayer);
        addStep(0, 0, cannonSequence1, baseLayer);
        sequences.add(cannonSequence1);

        // A second, separate sequence; the same midStackLayer and baseLayer objects are passed to
        // addStep again.
        SpawnSequence cannonSequence2 = new SpawnSequence("double2BombTower", isolatedCells);
        addStep(0, 5, cannonSequence2, lowRightLayer);
        addStep(0, 3, cannonSequence2, midStackLayer);
        addStep(0, 0, cannonSequence2, baseLayer);
        sequences.add(cannonSequence2);
    }

    /**
     * Inserts highStackLayer above base, pushing midStack to 5 and the low layer to 7, so base
     * spans 0 to 2, highStack 3 to 4 and midStack 5 to 6. Both sequences receive the same
     * isolatedCells array.
     */
    public void addTripleBombTowers(Array sequences, final int... isolatedCells) {

        SpawnSequence cannonSequence1 = new SpawnSequence("triple1BombTower", isolatedCells);
        addStep(0, 7, cannonSequence1, lowLeftLayer);
        addStep(0, 5, cannonSequence1, midStackLayer);
        addStep(0, 3, cannonSequence1, highStackLayer);
        addStep(0, 0, cannonSequence1, baseLayer);
        sequences.add(cannonSequence1);

        SpawnSequence cannonSequence2 = new SpawnSequence("triple2BombTower", isolatedCells);
        addStep(0, 7, cannonSequence2, lowRightLayer);
        addStep(0, 5, cannonSequence2, midStackLayer);
        addStep(0, 3, cannonSequence2, highStackLayer);
        addStep(0, 0, cannonSequence2, baseLayer);
        sequences.add(cannonSequence2);

    }


}
