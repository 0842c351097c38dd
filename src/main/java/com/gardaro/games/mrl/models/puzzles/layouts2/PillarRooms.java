/*
 * Builds four small puzzles and combines them into a single pillar-room spawn sequence.
 * addPillarRoom anchors wideLayout, places sideLayout and topLayout twice each with different
 * integer arguments, adds middleLayout last, and then appends the sequence to the catalog. The
 * name suffix comes from the inherited stepCount, which is incremented on each call.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class PillarRooms extends SequenceBuilder {

    Puzzle topLayout;
    /**
     * sideLayout has the same blocks as topLayout, a COR between two HRD; only the wall strings
     * differ. They are separate Puzzle objects, so editing one layout's blocks leaves the other
     * unchanged.
     */
    Puzzle sideLayout;
    Puzzle middleLayout;
    Puzzle wideLayout;

    public PillarRooms() {
        topLayout = new Puzzle();
        topLayout.blocks = new BlockType[][]{
                {HRD},
                {COR},
                {HRD}
        };
        topLayout.blockWalls = new String[][]{
                {"0100"},
                {"0100"},
                {"0100"}
        };

        sideLayout = new Puzzle();
        sideLayout.blocks = new BlockType[][]{
                {HRD},
                {COR},
                {HRD}
        };
        sideLayout.blockWalls = new String[][]{
                {"0001"},
                {"0001"},
                {"0001"}
        };

        // middleLayout is the only layout here with an SCC block. Its bottom row of HRD, COR, HRD
        // carries identical wall strings in all three cells.
        middleLayout = new Puzzle();
        middleLayout.blocks = new BlockType[][]{
                {HOL, SCC, HOL},
                {HOL, HOL, HOL},
                {HRD, COR, HRD}
        };
        middleLayout.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "0000", "0000"},
                {"1010", "1010", "1010"}
        };

        wideLayout = new Puzzle();
        wideLayout.blocks = new BlockType[][]{
                {HOL, HOL, COR, HOL, HOL},
                {HOL, HRD, HRD, HRD, HOL},
                {HOL, HOL, MMM, HOL, HOL},
                {HOL, HOL, MMM, HOL, HOL},
                {HOL, HOL, MMM, HOL, HOL},
                {HOL, HOL, MMM, HOL, HOL}
        };
        wideLayout.blockWalls = new String[][]{
                {"1001", "1000", "1000", "1000", "1100"},
                {"0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000", "0000"}
        };
    }

    public final void addPillarRoom(Array catalog, int... nextLayouts) {
        SpawnSequence s = new SpawnSequence(getClass().getSimpleName() + stepCount++, nextLayouts);
        // wideLayout, six rows by five columns, goes in first through addAnchoredStep; the
        // remaining five steps all use addStep.
        addAnchoredStep(1, 4, s, wideLayout);
        // The same sideLayout object is passed twice, and topLayout likewise twice below. In both
        // pairs the placements differ only in the second integer, 6 then 3.
        addStep(6, 6, s, sideLayout);
        addStep(6, 3, s, sideLayout);
        addStep(0, 6, s, topLayout);
        addStep(0, 3, s, topLayout);
        addStep(2, 0, s, middleLayout);
        catalog.add(s);
    }
}
