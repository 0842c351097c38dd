/*
 * Builds four fixed block grids, each with a matching grid of wall codes, once in the constructor,
 * then appends them in pairs to a SpawnSequence the caller supplies, through the inherited
 * addStep. addLeftPart places sideLayer and then wideLayer, and addRightPart places cornerLayer
 * and then bombLayer. Neither method creates or registers a sequence, so the caller owns the
 * SpawnSequence and decides where it is stored.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class BombColumnLayout extends SequenceBuilder {

    /**
     * Each layer is a Puzzle whose blocks and blockWalls grids have the same number of rows and
     * columns, with one four-digit wall string per block cell, so a change to one grid needs the
     * matching change in the other.
     */
    Puzzle cornerLayer;
    Puzzle bombLayer;
    Puzzle sideLayer;
    Puzzle wideLayer;

    public BombColumnLayout() {
        Puzzle corner = new Puzzle();
        corner.blocks = new BlockType[][]{
                {ANV, ANV, ANV, ANV},
                {COR, HOL, HOL, HOL},
                {HOL, HOL, HOL, HOL},
                {COR, HOL, HOL, HOL},
                {ANV, ANV, ANV, ANV},
        };
        corner.blockWalls = new String[][]{
                {"2000", "2000", "2000", "2200"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0020", "0020", "0020", "0220"},
        };
        cornerLayer = corner;


        Puzzle bomb = new Puzzle();
        bomb.blocks = new BlockType[][]{
                {HOL, MTL, MMM, MMM},
                {COR, BMB, MMM, MMM},
                {HOL, MBL, MMM, MMM},
        };
        bomb.blockWalls = new String[][]{
                {"0000", "0000", "2000", "2000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0020", "0020"},
        };
        bombLayer = bomb;

        Puzzle side = new Puzzle();
        side.blocks = new BlockType[][]{
                {ANV, ANV, ANV, ANV},
                {HOL, HOL, HOL, COR},
                {HOL, HOL, HOL, HOL},
                {HOL, HOL, HOL, COR},
                {ANV, ANV, ANV, ANV},
        };
        side.blockWalls = new String[][]{
                {"2002", "2000", "2000", "2000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0022", "0020", "0020", "0020"},
        };
        sideLayer = side;

        Puzzle wide = new Puzzle();
        wide.blocks = new BlockType[][]{
                {MMM, MMM, MTR, HOL},
                {MMM, MMM, BMB, COR},
                {MMM, MMM, MBR, HOL},
        };
        wide.blockWalls = new String[][]{
                {"2000", "2000", "0000", "0000"},
                {"0000", "0000", "0000", "0000"},
                {"0020", "0020", "0000", "0000"},
        };
        wideLayer = wide;
    }

    /**
     * Both steps share first argument 1 and differ only in the second, 0 then 1; the 5-row side
     * grid is added before the 3-row wide grid, in that order.
     */
    public void addLeftPart(SpawnSequence sequence){
        addStep(1, 0, sequence, sideLayer);
        addStep(1, 1, sequence, wideLayer);
    }

    /**
     * Same pattern as addLeftPart, with first argument 2 and second arguments 8 and 9; calling
     * both methods on one sequence appends four steps in call order.
     */
    public void addRightPart(SpawnSequence sequence){
        addStep(2, 8, sequence, cornerLayer);
        addStep(2, 9, sequence, bombLayer);
    }




}
