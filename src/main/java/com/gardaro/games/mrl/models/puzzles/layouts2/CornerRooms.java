/*
 * Builds a fixed set of grid layouts for corner-style rooms and wraps them in spawn sequences that
 * are appended to a caller's catalog. The constructor fills every Puzzle once with a blocks grid
 * and a blockWalls grid of four-character strings of the same shape. The add methods then put one
 * or two of those puzzles into a new SpawnSequence through the inherited addStep and
 * addAnchoredStep helpers. Each add call takes a name suffix from the inherited stepCount, so all
 * calls on one instance share that counter and get successive numbers.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class CornerRooms extends SequenceBuilder {

    public Puzzle firstLayout;
    public Puzzle secondLayout;
    public Puzzle thirdLayout;
    public Puzzle fourthLayout;
    /**
     * These four layouts are package-private. Within this class they reach a sequence only through
     * the dedicated methods below: eighthLayout through addEighthLayout, and fifthLayout,
     * sixthLayout and seventhLayout through the two combined methods.
     */
    Puzzle fifthLayout;
    Puzzle sixthLayout;
    Puzzle seventhLayout;
    Puzzle eighthLayout;
    public Puzzle ninthLayout;

    /**
     * All nine layouts are built eagerly here. Every blocks grid is paired with a blockWalls grid
     * of identical row and column counts: five by five, except seventhLayout at two by five.
     */
    public CornerRooms() {
        firstLayout = new Puzzle();
        firstLayout.blocks = new BlockType[][]{
                {MTL, MTR, HRD, MTL, MTR},
                {MTL, HRD, HOL, HRD, MMM},
                {MMM, MBR, COR, MBR, MMM},
                {MMM, HRD, MMM, MBR, HRD},
                {HRD, HOL, HRD, MMM, MBR}};
        firstLayout.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0100"},
                {"0011", "0010", "0000", "0000", "0000"},
                {"0001", "0000", "0000", "0000", "0100"},
                {"0010", "0000", "0010", "0010", "0000"}};


        secondLayout = new Puzzle();
        secondLayout.blocks = new BlockType[][]{
                {MTR, MMM, HRD, MMM, MTR},
                {HRD, MTL, HOL, HOL, HRD},
                {MMM, HOL, COR, MMM, MTR},
                {MMM, HOL, HRD, MTR, HRD},
                {MBL, HRD, MBR, MMM, MBR}};
        secondLayout.blockWalls = new String[][]{
                {"0000", "1000", "0000", "1000", "1100"},
                {"0000", "0000", "0000", "0000", "0100"},
                {"0001", "0000", "0101", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000"},
                {"0000", "1010", "0000", "0010", "0000"}};

        thirdLayout = new Puzzle();
        thirdLayout.blocks = new BlockType[][]{
                {HTR, HTL, HRD, COR, MTL},
                {MMM, HRD, HTL, HRD, HRD},
                {HTL, HRD, HRD, HRD, HTL},
                {BMB, MMM, MTR, HTR, MBL},
                {MMM, MMM, MTL, MMM, MTR}};
        thirdLayout.blockWalls = new String[][]{
                {"1000", "1000", "0000", "1000", "1000"},
                {"0001", "0000", "0100", "0000", "0100"},
                {"0000", "0000", "0000", "0000", "0100"},
                {"0003", "3300", "0000", "0000", "0100"},
                {"0033", "0330", "0000", "0000", "0010"}};

        fourthLayout = new Puzzle();
        fourthLayout.blocks = new BlockType[][]{
                {HRD, MMM, HTL, HTR, HTL},
                {HTL, HRD, HTL, COR, MMM},
                {HTL, HRD, HTR, HTL, HRD},
                {BMB, MMM, HRD, HTR, MMM},
                {MMM, MMM, HBL, HRD, HTR}};
        fourthLayout.blockWalls = new String[][]{
                {"1000", "1000", "1000", "1000", "1000"},
                {"0001", "0000", "0000", "0000", "0100"},
                {"0000", "0000", "0000", "0000", "0100"},
                {"0003", "3300", "0000", "0000", "0000"},
                {"0033", "0330", "0010", "0010", "0100"}};

        // fifthLayout and sixthLayout both end in a bottom row of five HOL blocks, and both are
        // used only as the anchored first step ahead of seventhLayout.
        fifthLayout = new Puzzle();
        fifthLayout.blocks = new BlockType[][]{
                {COR, MTR, MTL, MMM, BMB},
                {MTR, HRD, HOL, MMM, MMM},
                {HRD, MBR, MBL, HOL, HRD},
                {MBL, MMM, HOL, MMM, MMM},
                {HOL, HOL, HOL, HOL, HOL}};
        fifthLayout.blockWalls = new String[][]{
                {"1001", "1000", "1003", "1000", "1100"},
                {"0000", "0000", "0003", "0033", "0130"},
                {"0000", "0000", "0000", "0000", "0000"},
                {"0001", "3000", "3000", "3000", "3000"},
                {"0011", "0010", "0010", "0010", "0110"}};

        sixthLayout = new Puzzle();
        sixthLayout.blocks = new BlockType[][]{
                {HOL, MTR, MMM, MTL, HOL},
                {HRD, HRD, MTR, HOL, MMM},
                {MTL, HRD, MBR, HOL, MMM},
                {COR, MBL, HOL, MBR, MMM},
                {HOL, HOL, HOL, HOL, HOL}};
        sixthLayout.blockWalls = new String[][]{
                {"1000", "1000", "1000", "1000", "1010"},
                {"0000", "0000", "0000", "0000", "0000"},
                {"0001", "0000", "0000", "0000", "0000"},
                {"0001", "0000", "0000", "0100", "0000"},
                {"0011", "0010", "0010", "0010", "0110"}};

        // seventhLayout is a single COR flanked by HOL, above a full row of ANV. It is never added
        // on its own, only as the second step after fifthLayout or sixthLayout.
        seventhLayout = new Puzzle();
        seventhLayout.blocks = new BlockType[][]{
                {HOL, HOL, COR, HOL, HOL},
                {ANV, ANV, ANV, ANV, ANV}};
        seventhLayout.blockWalls = new String[][]{
                {"0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000"}};

        eighthLayout = new Puzzle();
        eighthLayout.blocks = new BlockType[][]{
                {COR, MMM, HOL, MMM, HTR},
                {HRD, BMB, MBR, BMB, MMM},
                {HBR, MBR, HOL, MBR, HOL},
                {MMM, HOL, MBR, MBR, MMM},
                {HBL, MMM, MMM, MMM, MBR}};
        eighthLayout.blockWalls = new String[][]{
                {"3303", "3030", "0000", "3030", "3300"},
                {"0303", "0000", "0000", "0300", "0300"},
                {"0000", "0000", "2222", "0000", "0000"},
                {"0003", "0033", "0000", "0330", "0300"},
                {"0033", "0030", "0030", "0030", "0330"}};

        // ninthLayout is the only layout here with two COR cells, at the top-right and
        // bottom-right corners. Its outer wall strings use the digit 2 where most other layouts
        // use 1.
        ninthLayout = new Puzzle();
        ninthLayout.blocks = new BlockType[][]{
                {FBB, FLL, FBB, FLL, COR},
                {MTL, MTR, MTL, MTR, HOL},
                {HOL, HOL, HOL, HOL, MTR},
                {MMM, MMM, MMM, MMM, HRD},
                {MMM, FBT, MMM, FBT, COR}};
        ninthLayout.blockWalls = new String[][]{
                {"2022", "2020", "2020", "2000", "2200"},
                {"0002", "0000", "0000", "0000", "0200"},
                {"0000", "0000", "0000", "0000", "0000"},
                {"0002", "0000", "0000", "0000", "0200"},
                {"0002", "0020", "0000", "0020", "0220"}};
    }

    /**
     * Wraps any single puzzle in a one-step sequence, registers it in catalog and returns it so
     * the caller can keep a reference. nextLayouts is handed to the SpawnSequence unchanged and is
     * an empty array when the caller passes none.
     */
    public final SpawnSequence addLayout(Puzzle puzzle, Array catalog, int... nextLayouts) {
        // The name is the simple class name followed by stepCount as it was before the increment.
        // For example, with stepCount at 3 the name is CornerRooms3 and the counter becomes 4.
        SpawnSequence thisSequence = new SpawnSequence(getClass().getSimpleName() + stepCount++, nextLayouts);
        addStep(1, 0, thisSequence, puzzle);
        // The sequence is added only after its step is in place, so it enters the catalog already
        // populated.
        catalog.add(thisSequence);
        return thisSequence;
    }

    /**
     * Performs the same steps as addLayout with eighthLayout but returns nothing. Because the
     * method is public, callers outside this package can add the package-private eighthLayout
     * through it.
     */
    public final void addEighthLayout(Array catalog, int... nextLayouts) {
        SpawnSequence thisSequence = new SpawnSequence(getClass().getSimpleName() + stepCount++, nextLayouts);
        addStep(1, 0, thisSequence, eighthLayout);
        catalog.add(thisSequence);
    }

    /**
     * Builds a two-step sequence: fifthLayout through addAnchoredStep first, then seventhLayout
     * through addStep, both with the integers 1 and 0. The anchored step comes first in every
     * multi-step method of these builders.
     */
    public final void addFifthWithSeventh(Array catalog, int... nextLayouts) {
        SpawnSequence thisSequence = new SpawnSequence(getClass().getSimpleName() + stepCount++, nextLayouts);
        addAnchoredStep(1, 0, thisSequence, fifthLayout);
        addStep(1, 0, thisSequence, seventhLayout);
        catalog.add(thisSequence);
    }

    /**
     * Same as addFifthWithSeventh except that sixthLayout is the anchored step. Both combinations
     * therefore end with the one seventhLayout object built in the constructor.
     */
    public final void addSixthWithSeventh(Array catalog, int... nextLayouts) {
        SpawnSequence thisSequence = new SpawnSequence(getClass().getSimpleName() + stepCount++, nextLayouts);
        addAnchoredStep(1, 0, thisSequence, sixthLayout);
        addStep(1, 0, thisSequence, seventhLayout);
        catalog.add(thisSequence);
    }


}
