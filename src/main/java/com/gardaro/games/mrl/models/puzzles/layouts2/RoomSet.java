/*
 * Holds eleven multi-cell puzzle patterns and five builder methods, each of which turns two or
 * three of them into one named SpawnSequence and appends it to the caller's options. The
 * constructor fills every pattern field, so the builders rely on it having run first. Every
 * builder works in the same order: it names the sequence from the class's simple name and the
 * inherited stepCount, passes the difficulty arguments through, adds the first pattern with
 * addAnchoredStep and the rest with addStep, and finally adds the sequence to options.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

public final class RoomSet extends SequenceBuilder {

    /**
     * buildTower places towerBase and towerTop, and buildBridge places bridgeSpan and bridgeEnd.
     */
    Puzzle towerBase;
    Puzzle towerTop;
    Puzzle bridgeSpan;
    Puzzle bridgeEnd;
    /**
     * buildCorridor places vaultWall and vaultFloor, and buildVault places corridorA and
     * corridorB.
     */
    Puzzle vaultWall;
    Puzzle vaultFloor;
    Puzzle corridorA;
    Puzzle corridorB;

    /**
     * crossA is the third step of buildVault; crossB and crossC go to buildCrossroad.
     */
    Puzzle crossA;
    Puzzle crossB;
    Puzzle crossC;


    /**
     * Each pattern is built in a local Puzzle whose blocks and blockWalls are both set before the
     * field is assigned, so every field ends up holding a fully filled Puzzle.
     */
    public RoomSet() {
        Puzzle towerBasePuzzle = new Puzzle();
        towerBasePuzzle.blocks =
                new BlockType[][]{
                        {
                                HOL, MMM, HOL,
                        },
                        {
                                HOL, COR, MMM,
                        },
                        {
                                MBL, MMM, HOL,
                        }
                };
        // blockWalls has the same shape as blocks, here three rows of three, with one
        // four-character string per cell; every pattern in this constructor keeps the two grids
        // matched, so edit both together.
        towerBasePuzzle.blockWalls = new String[][]{
                {
                        "2000",
                        "2000",
                        "2220",
                },
                {
                        "0002",
                        "0020",
                        "0200",
                },
                {
                        "0022",
                        "0020",
                        "0000",
                }
        };
        towerBase = towerBasePuzzle;

        Puzzle towerTopPuzzle = new Puzzle();
        towerTopPuzzle.blocks =
                new BlockType[][]{
                        {
                                HOL, HOL, COR,
                        },
                        {
                                MTL, HOL, HOL,
                        },
                };
        // Every wall string in towerTop is zeros, laid out in two rows of three to match its
        // two-row block grid.
        towerTopPuzzle.blockWalls = new String[][]{
                {
                        "0000",
                        "0000",
                        "0000",
                },
                {
                        "0000",
                        "0000",
                        "0000",
                }
        };
        towerTop = towerTopPuzzle;

        // Bridge span
        Puzzle bridgeSpanPuzzle = new Puzzle();
        bridgeSpanPuzzle.blocks =
                new BlockType[][]{
                        {
                                MMM, HOL, MMM,
                        },
                        {
                                HOL, COR, HOL,
                        },
                        {
                                MMM, HOL, HOL,
                        }
                };
        // Like towerBase, bridgeSpan uses only the digits 0 and 2 in its walls, while vaultWall
        // uses only 0 and 1.
        bridgeSpanPuzzle.blockWalls = new String[][]{
                {
                        "2000",
                        "2000",
                        "2200",
                },
                {
                        "2002",
                        "0000",
                        "0200",
                },
                {
                        "0020",
                        "0220",
                        "0000",
                }
        };
        bridgeSpan = bridgeSpanPuzzle;

        // Bridge end
        Puzzle bridgeEndPuzzle = new Puzzle();
        // bridgeEnd is a single column three cells tall with COR last. buildBridge places it one
        // higher than bridgeSpan in the first coordinate.
        bridgeEndPuzzle.blocks =
                new BlockType[][]{
                        {
                                MTR,
                        },
                        {
                                HOL,
                        },
                        {
                                COR,
                        },
                };
        bridgeEndPuzzle.blockWalls = new String[][]{
                {
                        "0000",
                },
                {
                        "0000",
                },
                {
                        "0000",
                }
        };
        bridgeEnd = bridgeEndPuzzle;

        // Vault Case
        Puzzle vaultWallPuzzle = new Puzzle();
        // vaultWall holds two COR blocks, at the first and last cells of its diagonal; crossB is
        // the only other pattern here with two.
        vaultWallPuzzle.blocks =
                new BlockType[][]{
                        {
                                COR, HOL, HOL
                        },
                        {
                                MMM, HOL, MMM
                        },
                        {
                                HOL, HOL, COR
                        }
                };
        vaultWallPuzzle.blockWalls = new String[][]{
                {
                        "1101",
                        "1000",
                        "1000",
                },
                {
                        "0000",
                        "0000",
                        "0000",
                },
                {
                        "0010",
                        "0010",
                        "0111",
                }
        };
        vaultWall = vaultWallPuzzle;

        // Vault Floor
        Puzzle vaultFloorPuzzle = new Puzzle();
        // vaultFloor has MTL at two opposite corners around a central COR, and all its walls are
        // zeros.
        vaultFloorPuzzle.blocks =
                new BlockType[][]{
                        {
                                HOL, HOL, MTL
                        },
                        {
                                HOL, COR, HOL
                        },
                        {
                                MTL, HOL, HOL
                        }
                };
        vaultFloorPuzzle.blockWalls = new String[][]{
                {
                        "0000",
                        "0000",
                        "0000",
                },
                {
                        "0000",
                        "0000",
                        "0000",
                },
                {
                        "0000",
                        "0000",
                        "0000",
                }
        };
        vaultFloor = vaultFloorPuzzle;


        // Corridor Case A
        Puzzle corridorPuzzleA = new Puzzle();
        // corridorA stacks MTL above MBL in its first column and has COR at the center.
        corridorPuzzleA.blocks =
                new BlockType[][]{
                        {
                                MTL, HOL, HOL
                        },
                        {
                                MBL, COR, HOL
                        },
                        {
                                MMM, HOL, MMM
                        }
                };
        corridorPuzzleA.blockWalls = new String[][]{
                {
                        "2002",
                        "2000",
                        "2000",
                },
                {
                        "0002",
                        "0000",
                        "0200",
                },
                {
                        "0020",
                        "0220",
                        "0200",
                }
        };
        corridorA = corridorPuzzleA;

        // Corridor Case B
        Puzzle corridorPuzzleB = new Puzzle();
        // corridorB is two by two, and only its first cell has a nonzero wall string, 2222.
        corridorPuzzleB.blocks =
                new BlockType[][]{
                        {
                                HOL, HOL
                        },
                        {
                                HOL, COR
                        },
                };
        corridorPuzzleB.blockWalls = new String[][]{
                {
                        "2222",
                        "0000",
                },
                {
                        "0000",
                        "0000",
                },
        };
        corridorB = corridorPuzzleB;

        Puzzle crossPuzzleA = new Puzzle();
        // crossA is three rows of two with COR in the last row's first cell; the second cell of
        // its first row is the only one with walls, 2222.
        crossPuzzleA.blocks =
                new BlockType[][]{
                        {
                                HOL, HOL
                        },
                        {
                                HOL, HOL
                        },
                        {
                                COR, HOL
                        }
                };
        crossPuzzleA.blockWalls = new String[][]{
                {
                        "0000",
                        "2222",
                },
                {
                        "0000",
                        "0000",
                },
                {
                        "0000",
                        "0000",
                },
        };
        crossA = crossPuzzleA;

        Puzzle crossPuzzleB = new Puzzle();
        // crossB puts MMM in the middle of its first and last rows, with COR at opposite ends. Its
        // middle row is all HOL, with zero walls.
        crossPuzzleB.blocks =
                new BlockType[][]{
                        {
                                COR, MMM, HOL
                        },
                        {
                                HOL, HOL, HOL
                        },
                        {
                                HOL, MMM, COR
                        },
                };
        crossPuzzleB.blockWalls = new String[][]{
                {
                        "2022",
                        "2020",
                        "2020",
                },
                {
                        "0000",
                        "0000",
                        "0000",
                },
                {
                        "2020",
                        "2020",
                        "2220",
                },
        };
        crossB = crossPuzzleB;

        Puzzle crossPuzzleC = new Puzzle();
        // crossC is the only pattern here using HRD, with one on each side of the central COR.
        crossPuzzleC.blocks =
                new BlockType[][]{
                        {
                                HOL, HOL, HOL
                        },
                        {
                                HRD, COR, HRD
                        },
                        {
                                HOL, HOL, HOL
                        },
                };
        crossPuzzleC.blockWalls = new String[][]{
                {
                        "0000",
                        "0000",
                        "2222",
                },
                {
                        "0000",
                        "0000",
                        "0000",
                },
                {
                        "2222",
                        "0000",
                        "0000",
                },
        };
        crossC = crossPuzzleC;

    }

    /**
     * Anchors towerBase at (2, 0) and adds towerTop at (2, 1). The difficulty values go to
     * SpawnSequence as given, with no length or order check in this method.
     */
    public final void buildTower(Array options, int... minimumDifficultyAndMaximumDifficulty) {

        // The name takes stepCount before incrementing it, and all five builders share that
        // counter. If it is 4, this sequence is RoomSet4 and whichever builder runs next gets
        // RoomSet5.
        SpawnSequence sequence = new SpawnSequence(this.getClass().getSimpleName() + stepCount++, minimumDifficultyAndMaximumDifficulty);

        addAnchoredStep(2, 0, sequence, towerBase);
        addStep(2, 1, sequence, towerTop);


        // options is a raw libGDX Array, so nothing here checks the type of the elements it
        // already holds.
        options.add(sequence);
    }

    /**
     * Anchors bridgeSpan at (2, 0) and adds bridgeEnd at (3, 0), keeping the same second
     * coordinate and raising the first by one.
     */
    public final void buildBridge(Array options, int... minimumDifficultyAndMaximumDifficulty) {

        SpawnSequence sequence = new SpawnSequence(this.getClass().getSimpleName() + stepCount++, minimumDifficultyAndMaximumDifficulty);

        addAnchoredStep(2, 0, sequence, bridgeSpan);
        addStep(3, 0, sequence, bridgeEnd);


        options.add(sequence);
    }

    /**
     * Adds three steps in this order: corridorA anchored at (2, 0), corridorB at (3, 1), then
     * crossA at (3, 0).
     */
    public final void buildVault(Array options, int... minimumDifficultyAndMaximumDifficulty) {


        SpawnSequence sequence = new SpawnSequence(this.getClass().getSimpleName() + stepCount++, minimumDifficultyAndMaximumDifficulty);

        addAnchoredStep(2, 0, sequence, corridorA);
        addStep(3, 1, sequence, corridorB);
        addStep(3, 0, sequence, crossA);

        options.add(sequence);
    }

    /**
     * vaultWall is anchored and vaultFloor added at the same (2, 0), so both three-by-three
     * patterns get identical coordinates.
     */
    public final void buildCorridor(Array options, int... minimumDifficultyAndMaximumDifficulty) {

        SpawnSequence sequence = new SpawnSequence(this.getClass().getSimpleName() + stepCount++, minimumDifficultyAndMaximumDifficulty);

        addAnchoredStep(2, 0, sequence, vaultWall);
        addStep(2, 0, sequence, vaultFloor);

        options.add(sequence);
    }

    /**
     * Works like buildCorridor: crossB is anchored at (2, 0), then crossC is added at that same
     * position.
     */
    public final void buildCrossroad(Array options, int... minimumDifficultyAndMaximumDifficulty) {

        SpawnSequence sequence = new SpawnSequence(this.getClass().getSimpleName() + stepCount++, minimumDifficultyAndMaximumDifficulty);

        addAnchoredStep(2, 0, sequence, crossB);
        addStep(2, 0, sequence, crossC);

        options.add(sequence);

    }


}
