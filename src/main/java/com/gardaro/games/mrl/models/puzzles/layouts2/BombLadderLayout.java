/*
 * Defines ladder pieces in the constructor and assembles them into named SpawnSequence objects
 * that are appended to the caller's libgdx Array. Each add method creates a fresh sequence from
 * its isolatedColumns, places a start piece, one or two middle pieces and an end piece with
 * addStep, and only then adds the sequence to the array. The shared step field spaces the second
 * addStep argument, while the first argument moves by one per piece: upward from 0 on the left,
 * downward from gridCount - 3 on the right.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class BombLadderLayout extends SequenceBuilder {

    /**
     * Spacing in the second addStep argument; every ladder method multiplies it by the piece
     * index, so with 3 the pieces sit at 0, 3, 6 and, in four-piece ladders, 9. Changing it shifts
     * all ladders at once.
     */
    int step = 3;
    /**
     * Created at declaration, unlike the other pieces, which the constructor creates; its grids
     * are still filled in the constructor. It is the middle piece of right ladders, used twice in
     * the four-piece one.
     */
    Puzzle rightLadderTop = new Puzzle();
    Puzzle rightLadderStart;
    Puzzle rightLadderEnd;

    /**
     * Left pieces mirror the right ones in their bottom row: the COR block sits in the last column
     * instead of the first.
     */
    Puzzle leftLadderMid;
    Puzzle leftLadderStart;
    Puzzle leftLadderEnd;

    Puzzle ladderBase;

    Puzzle ledgeLeft;
    Puzzle ledgeRight;
    Puzzle ledgeLong;
    Puzzle ledgeEnd;

    public BombLadderLayout() {

        rightLadderTop.blocks = new BlockType[][]{
                {MMM, BMB, MMM},
                {COR, MMM, BMB},
        };
        rightLadderTop.blockWalls = new String[][]{
                {"0003", "0000", "0100"},
                {"3330", "0000", "0100"},
        };

        rightLadderStart = new Puzzle();
        rightLadderStart.blocks = new BlockType[][]{
                {MMM, BMB, MMM},
                {COR, MMM, MMM},
        };
        rightLadderStart.blockWalls = new String[][]{
                {"0003", "0000", "0100"},
                {"3330", "0010", "0110"},
        };

        rightLadderEnd = new Puzzle();
        rightLadderEnd.blocks = new BlockType[][]{
                {MMM, MMM, MMM},
                {COR, MMM, BMB},
        };
        rightLadderEnd.blockWalls = new String[][]{
                {"0001", "0000", "0100"},
                {"3330", "0000", "0000"},
        };

        leftLadderMid = new Puzzle();
        leftLadderMid.blocks = new BlockType[][]{
                {MMM, BMB, MMM},
                {BMB, MMM, COR},
        };
        leftLadderMid.blockWalls = new String[][]{
                {"0001", "0000", "0300"},
                {"0001", "0000", "3033"},
        };

        leftLadderStart = new Puzzle();
        leftLadderStart.blocks = new BlockType[][]{
                {MMM, BMB, MMM},
                {MMM, MMM, COR},
        };
        leftLadderStart.blockWalls = new String[][]{
                {"0001", "0000", "0300"},
                {"0011", "0010", "3033"},
        };

        leftLadderEnd = new Puzzle();
        leftLadderEnd.blocks = new BlockType[][]{
                {MMM, MMM, MMM},
                {BMB, MMM, COR},
        };
        leftLadderEnd.blockWalls = new String[][]{
                {"0001", "0000", "0100"},
                {"0000", "0000", "3033"},
        };

        ladderBase = new Puzzle();
        ladderBase.blocks = new BlockType[][]{
                {COR, COR, COR},
                {MMM, HOL, MMM},
                {MMM, BMB, MMM},
                {BMB, HOL, BMB},
        };
        ladderBase.blockWalls = new String[][]{
                {"0001", "0000", "0100"},
                {"0000", "0000", "0000"},
                {"0000", "0030", "0000"},
                {"0300", "0000", "0003"},
        };

        ledgeLeft = new Puzzle();
        ledgeLeft.blocks = new BlockType[][]{
                {MTL, COR},
        };
        ledgeLeft.blockWalls = new String[][]{
                {"0000", "1100"},
        };

        ledgeRight = new Puzzle();
        ledgeRight.blocks = new BlockType[][]{
                {COR, MTR},
        };
        ledgeRight.blockWalls = new String[][]{
                {"1001", "0000"},
        };

        ledgeLong = new Puzzle();
        ledgeLong.blocks = new BlockType[][]{
                {COR, MMM, MTR},
        };
        ledgeLong.blockWalls = new String[][]{
                {"1001", "0000", "0000"},
        };

        ledgeEnd = new Puzzle();
        ledgeEnd.blocks = new BlockType[][]{
                {MTL, MMM, COR},
        };
        ledgeEnd.blockWalls = new String[][]{
                {"0000", "0000", "1100"},
        };

    }

    /**
     * First arguments count down from gridCount - 3, so with a gridCount of 10 the three pieces go
     * to 7, 6 and 5 at second arguments 0, 3 and 6. The last first argument is gridCount - 5,
     * which is negative when gridCount is below 5.
     */
    public void addRightThreeLadder(Array sequences, final int... isolatedColumns) {
        SpawnSequence rightBombLadderA = new SpawnSequence("right3Bombladder", isolatedColumns);
        int topLeftX = LayoutConstants.gridCount - 3;
        int topRightX = topLeftX - 1;
        addStep(topLeftX, 0, rightBombLadderA, rightLadderStart);
        addStep(topRightX, 0 + step, rightBombLadderA, rightLadderTop);
        addStep(topRightX - 1, step + step, rightBombLadderA, rightLadderEnd);
        sequences.add(rightBombLadderA);
    }

    /**
     * The left ladder starts at first argument 0 and moves one to the right per piece: (0,0),
     * (1,3), (2,6). The local is named rightBombLadderA, but the sequence is created as
     * left3Bombladder.
     */
    public void addLeftThreeLadder(Array sequences, final int... isolatedColumns) {
        SpawnSequence rightBombLadderA = new SpawnSequence("left3Bombladder", isolatedColumns);
        addStep(0, 0, rightBombLadderA, leftLadderStart);
        addStep(1, 0 + step, rightBombLadderA, leftLadderMid);
        addStep(2, step + step, rightBombLadderA, leftLadderEnd);
        sequences.add(rightBombLadderA);
    }

    /**
     * Four pieces, with rightLadderTop used for both middle steps; the last first argument is
     * gridCount - 6, so with a gridCount of 10 the offsets run 7, 6, 5, 4 against 0, 3, 6, 9.
     */
    public void addRightFourLadder(Array sequences, final int... isolatedColumns) {
        SpawnSequence rightBombLadderA = new SpawnSequence("right4Bombladder", isolatedColumns);
        int topLeftX = LayoutConstants.gridCount - 3;
        int topRightX = topLeftX - 1;
        addStep(topLeftX, 0, rightBombLadderA, rightLadderStart);
        addStep(topRightX, 0 + step, rightBombLadderA, rightLadderTop);
        addStep(topRightX - 1, step + step, rightBombLadderA, rightLadderTop);
        addStep(topRightX - 2, step + step + step, rightBombLadderA, rightLadderEnd);
        sequences.add(rightBombLadderA);
    }

    /**
     * Same shape as the left three-piece ladder, with the leftLadderMid object passed to addStep
     * twice, giving offsets (0,0), (1,3), (2,6) and (3,9).
     */
    public void addLeftFourLadder(Array sequences, final int... isolatedColumns) {
        SpawnSequence rightBombLadderA = new SpawnSequence("left4Bombladder", isolatedColumns);
        addStep(0, 0, rightBombLadderA, leftLadderStart);
        addStep(1, 0 + step, rightBombLadderA, leftLadderMid);
        addStep(2, step + step, rightBombLadderA, leftLadderMid);
        addStep(3, step + step + step, rightBombLadderA, leftLadderEnd);
        sequences.add(rightBombLadderA);
    }

}
