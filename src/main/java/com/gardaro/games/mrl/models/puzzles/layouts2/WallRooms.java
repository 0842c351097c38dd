/*
 * Defines seven grid layouts for wall-style rooms and five methods that combine them into spawn
 * sequences added to a caller's catalog. Each method names its sequence from the simple class name
 * plus the inherited stepCount. It then places one seven-by-seven layout through addAnchoredStep
 * with arguments 0 and 0 and optionally adds smaller layouts through addStep. The sequence is
 * appended only after its steps are in place. The small pieces capLayout, sideLayout, sixthLayout
 * and seventhLayout are never the anchored step here.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class WallRooms extends SequenceBuilder {

    Puzzle baseLayout;
    Puzzle capLayout;
    Puzzle sideLayout;
    Puzzle fourthLayout;
    Puzzle fifthLayout;
    Puzzle sixthLayout;
    Puzzle seventhLayout;

    public WallRooms() {
        baseLayout = new Puzzle();
        baseLayout.blocks = new BlockType[][]{
                {HOL, HOL, MTL, HRD, MTR, MTL, HRD},
                {HRD, HOL, MTL, HRD, HRD, MTL, HOL},
                {HOL, HOL, HTR, COR, HOL, HOL, HOL},
                {HRD, HTL, HOL, HOL, MTL, HOL, HOL},
                {HOL, HOL, HOL, HTL, HRD, HOL, HOL},
                {MMM, MMM, MMM, HOL, HOL, HOL, HOL},
                {MMM, BMB, MMM, MBL, HRD, MBR, HOL}
        };
        baseLayout.blockWalls = new String[][]{
                {"1001", "1000", "1000", "1000", "1000", "1000", "1000"},
                {"0000", "0000", "0000", "0000", "0000", "0000", "0100"},
                {"0001", "0000", "0000", "0000", "0000", "0000", "0100"},
                {"0000", "0000", "0000", "0000", "0000", "0000", "0100"},
                {"0001", "0000", "0000", "0000", "0000", "0000", "0000"},
                {"3001", "0000", "3300", "0000", "0000", "0000", "0100"},
                {"0011", "0010", "0310", "0010", "0010", "0010", "0110"},
        };

        // capLayout is one row, ANV then COR. addMainRoom places it with first argument 0 and
        // addFourthWithSides with 5, both with second argument 6.
        capLayout = new Puzzle();
        capLayout.blocks = new BlockType[][]{
                {ANV, COR}
        };
        capLayout.blockWalls = new String[][]{
                {"0000", "0000"}
        };

        // sideLayout is two by two, with COR and ANV on one diagonal and HOL in the other two
        // cells. Both methods that use it pass the arguments 5 and 0.
        sideLayout = new Puzzle();
        sideLayout.blocks = new BlockType[][]{
                {COR, HOL},
                {HOL, ANV}
        };
        sideLayout.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0000", "0000"}
        };

        // fourthLayout shares with baseLayout the bottom-left two-by-three group of MMM around a
        // BMB, along with the 3-digit wall strings at the same cells. Its upper rows differ,
        // though COR stays in row 2 at column 3 in both.
        fourthLayout = new Puzzle();
        fourthLayout.blocks = new BlockType[][]{
                {HOL, HOL, HRD, HOL, MTR, HOL, HOL},
                {MTL, MTR, HOL, MTL, HOL, MTR, HOL},
                {MTL, HRD, HOL, COR, HRD, HRD, HRD},
                {HOL, HRD, HOL, MTL, HOL, MTL, HOL},
                {HOL, HOL, HOL, HOL, HOL, HRD, MTL},
                {MMM, MMM, MMM, HOL, MTR, HOL, HOL},
                {MMM, BMB, MMM, HRD, HOL, HOL, HOL}
        };
        fourthLayout.blockWalls = new String[][]{
                {"1000", "1000", "1000", "1000", "1000", "1000", "1100"},
                {"0001", "0000", "0000", "0000", "0000", "0000", "0100"},
                {"0000", "0000", "0000", "0000", "0000", "0000", "0100"},
                {"0001", "0000", "0000", "0000", "0000", "0000", "0100"},
                {"0000", "0000", "0000", "0000", "0000", "0000", "0100"},
                {"3001", "0000", "3300", "0000", "0000", "0000", "0100"},
                {"0011", "0010", "0310", "0000", "0010", "0010", "0110"},
        };

        // fifthLayout puts SCC at the centre cell and COR at the bottom-left cell, unlike the
        // other two seven-by-seven layouts, which place COR in row 2 at column 3.
        fifthLayout = new Puzzle();
        fifthLayout.blocks = new BlockType[][]{
                {HOL, HOL, HOL, HOL, MMM, MMM, BMB},
                {HOL, HOL, MBL, HOL, MBR, MMM, MMM},
                {HOL, MBL, HOL, HOL, HOL, MBR, MMM},
                {HOL, HOL, HOL, SCC, HOL, HOL, HOL},
                {HOL, MBR, HOL, HOL, HOL, MBL, HOL},
                {HOL, HRD, MBR, HOL, MBL, HOL, HOL},
                {COR, HOL, HOL, HOL, HOL, HOL, HOL},
        };
        fifthLayout.blockWalls = new String[][]{
                {"1001", "1000", "1100", "0000", "3003", "3000", "3300"},
                {"0001", "0000", "0100", "0000", "0003", "0000", "0300"},
                {"0011", "0010", "0000", "0000", "0000", "0030", "0330"},
                {"0000", "0000", "0000", "0000", "0000", "0000", "0000"},
                {"1001", "1000", "0000", "0000", "0000", "1000", "1100"},
                {"0001", "0000", "0100", "0000", "0001", "0000", "0100"},
                {"0011", "0010", "0110", "0000", "0011", "0010", "0110"},
        };

        // sixthLayout and seventhLayout are mirror shapes, each with COR at the centre.
        // sixthLayout has ANV along its right column and bottom row; seventhLayout has ANV along
        // its top row and left column.
        sixthLayout = new Puzzle();
        sixthLayout.blocks = new BlockType[][]{
                {HOL, HOL, ANV},
                {HOL, COR, ANV},
                {ANV, ANV, ANV}
        };
        sixthLayout.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
        };

        seventhLayout = new Puzzle();
        seventhLayout.blocks = new BlockType[][]{
                {ANV, ANV, ANV},
                {ANV, COR, HOL},
                {ANV, HOL, HOL}
        };
        seventhLayout.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
        };
    }

    /**
     * Anchors baseLayout, then adds capLayout and sideLayout. addBaseRoom below does the same
     * anchoring without the two smaller pieces.
     */
    public final void addMainRoom(Array catalog, int... nextLayouts) {
        SpawnSequence s = new SpawnSequence(getClass().getSimpleName() + stepCount++, nextLayouts);
        addAnchoredStep(0, 0, s, baseLayout);
        addStep(0, 6, s, capLayout);
        addStep(5, 0, s, sideLayout);
        catalog.add(s);
    }

    public final void addBaseRoom(Array catalog, int... nextLayouts) {
        SpawnSequence s = new SpawnSequence(getClass().getSimpleName() + stepCount++, nextLayouts);
        addAnchoredStep(0, 0, s, baseLayout);
        catalog.add(s);
    }

    /**
     * addFourthRoom and addFourthWithSides relate to each other as addBaseRoom and addMainRoom do,
     * except that capLayout is placed with first argument 5 instead of 0.
     */
    public final void addFourthRoom(Array catalog, int... nextLayouts) {
        SpawnSequence s = new SpawnSequence(getClass().getSimpleName() + stepCount++, nextLayouts);
        addAnchoredStep(0, 0, s, fourthLayout);
        catalog.add(s);
    }

    public final void addFourthWithSides(Array catalog, int... nextLayouts) {
        SpawnSequence s = new SpawnSequence(getClass().getSimpleName() + stepCount++, nextLayouts);
        addAnchoredStep(0, 0, s, fourthLayout);
        addStep(5, 6, s, capLayout);
        addStep(5, 0, s, sideLayout);
        catalog.add(s);
    }

    /**
     * Anchors fifthLayout, not sixthLayout, then adds seventhLayout with arguments 0 and 4 and
     * sixthLayout with 4 and 0. These are the only uses of sixthLayout and seventhLayout in this
     * class.
     */
    public final void addSixthRoom(Array catalog, int... nextLayouts) {
        SpawnSequence s = new SpawnSequence(getClass().getSimpleName() + stepCount++, nextLayouts);
        addAnchoredStep(0, 0, s, fifthLayout);
        addStep(0, 4, s, seventhLayout);
        addStep(4, 0, s, sixthLayout);
        catalog.add(s);
    }


}
