/*
 * Runs the falling-puzzle gameplay loop as a single shared task. The constructor builds all spawn
 * content once. It files the sequence, block-group and spec pools into one list per cycle and
 * gives each pool to one of four spawners. update passes control from spawner to spawner in a
 * fixed order and turns the transition count into a cycle count, while a small state machine can
 * halt spawning for an unlock dialog or a screen change. spawnPattern turns a Puzzle grid into
 * block entities and tracks the result in the shared blocks set. startGame and loadGame reset the
 * counters and then replay transitions to reach a chapter start or a saved point.
 */
package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectMap.Values;
import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.lifecycle.OneShotTask;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.BossComponent;
import com.gardaro.games.mrl.behaviors.GlowButton;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.behaviors.PositionReportComponent;
import com.gardaro.games.mrl.prefabs.PuzzleBlock2;
import com.gardaro.games.mrl.keys.ComponentKeys;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.menu.DisplayMode;
import com.gardaro.games.mrl.menu.DismissListener;
import com.gardaro.games.mrl.menu.UnlockDialog;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.config.PuzzleConfig;
import com.gardaro.games.mrl.models.puzzles.layouts2.BombColumnLayout;
import com.gardaro.games.mrl.models.puzzles.levels.BonusLevels;
import com.gardaro.games.mrl.models.puzzles.layouts.ChapterLevels;
import com.gardaro.games.mrl.models.puzzles.levels.CorePuzzleLevels;
import com.gardaro.games.mrl.models.puzzles.layouts.ExtraLevels;
import com.gardaro.games.mrl.models.puzzles.layouts.LargePieceSets;
import com.gardaro.games.mrl.models.puzzles.layouts.LevelGroups;
import com.gardaro.games.mrl.models.puzzles.layouts.Marker;
import com.gardaro.games.mrl.models.puzzles.layouts.NamedShape;
import com.gardaro.games.mrl.models.puzzles.layouts.PieceCatalog;
import com.gardaro.games.mrl.models.puzzles.layouts.ProgressionLevels;
import com.gardaro.games.mrl.models.puzzles.layouts.ShapeLevels;
import com.gardaro.games.mrl.models.puzzles.levels.SizeLevels;
import com.gardaro.games.mrl.models.puzzles.layouts.SmallPieceSets;
import com.gardaro.games.mrl.models.puzzles.levels.SymmetryLevels;
import com.gardaro.games.mrl.models.puzzles.groups.GroupedPieces;
import com.gardaro.games.mrl.models.puzzles.specs.LargeRoomSpecs;
import com.gardaro.games.mrl.models.puzzles.groups.MultiRowShapes;
import com.gardaro.games.mrl.models.puzzles.groups.PairSet;
import com.gardaro.games.mrl.models.puzzles.groups.PairedShapes;
import com.gardaro.games.mrl.models.puzzles.groups.PieceGroups;
import com.gardaro.games.mrl.models.puzzles.specs.SetASpecs;
import com.gardaro.games.mrl.models.puzzles.groups.ShapeCatalog;
import com.gardaro.games.mrl.models.puzzles.groups.ShapeSet;
import com.gardaro.games.mrl.models.puzzles.groups.ShapeTemplates;
import com.gardaro.games.mrl.models.puzzles.groups.SinglePieceSet;
import com.gardaro.games.mrl.models.puzzles.groups.StandardPieceSet;
import com.gardaro.games.mrl.models.puzzles.specs.TemplateSpecs;
import com.gardaro.games.mrl.models.screens.NewGameScreen;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import com.gardaro.games.mrl.models.screens.ScreenState;

import java.util.Iterator;

/**
 * Obtained only through getInstance, since the constructor is private. It also acts as the
 * listener for the unlock dialog that update may open at cycle 5.
 */
public class PuzzleLevel extends OneShotTask implements DismissListener {


    /**
     * Created lazily by getInstance. After that it is reused for every game, and each game
     * restarts it through reset.
     */
    static PuzzleLevel instance;

    /**
     * Sets the warm-up length: the first cycle is counted at transition startCycleFactor * 4,
     * which is 8 with the default, i.e. two full turns of the four spawners. transition subtracts
     * the same offset for every later cycle, so changing it shifts all cycle boundaries.
     */
    public static int startCycleFactor = 2;

    /**
     * The spawner whose turn it is. In this class it is assigned only by reset, which sets
     * initialSpawner, and by transition, which advances it.
     */
    public PuzzleRunner spawner;
    public GameMode gameMode;
    public int chapterLevel;
    String className = PuzzleLevel.class.getCanonicalName();
    /**
     * Number of spawner hand-overs since the last reset. cycleCount is derived from it, and
     * loadGame replays up to the saved value.
     */
    public int transitionCount = 0;
    /**
     * Transitions per cycle after the warm-up. The default 12 is three full turns of the four
     * spawners.
     */
    public int cycleLength = 12;
    /**
     * Cycle count of a full game. It also fixes how many per-cycle lists the constructor builds,
     * and those lists are built once with the value it has at that time.
     */
    public int totalCycles = 20;
    /**
     * Cycles completed, derived from transitionCount in transition. It drives the chapter ends,
     * the cycle-5 unlock check and the end of a non-chapter game.
     */
    public int cycleCount = 0;
    /**
     * Puzzle2 objects created by spawnPattern and still tracked. They leave the set through
     * removePuzzle, removeBlock or reset.
     */
    public ObjectSet blocks = new ObjectSet();
    /**
     * Scratch list of the core-block entities for the spawnPattern call in progress. Each call
     * empties it first.
     */
    Array pendingChildren = new Array();
    /**
     * The same list as pendingChildren, as PuzzleRunner names it when it rebuilds a saved game.
     */
    Array cores = pendingChildren;
    /**
     * The wall string that, paired with an NUL or HOL type, marks a cell that isEmptyCell reports
     * as empty.
     */
    private String emptyWalls = "0000";
    /**
     * Lookup keys into a block's objects map for its boss and core parts. Each key is the prefix
     * followed by the text form of a zero vector.
     */
    String bosComponentKey = ComponentKeys.bossPrefix + new Vector2();
    String corComponentKey = ComponentKeys.corePrefix + new Vector2();

    /**
     * Unlock-flow state read at the top of update. reset returns it to WAITING, and updateState or
     * update move it on.
     */
    PuzzleState state = PuzzleState.WAITING;

    /**
     * Last spawner in the turn order. When its turn ends, transition hands control back to
     * initialSpawner.
     */
    BossPuzzle passedSpawner;
    InitSpawner initialSpawner;

    SecondSpawner secondSpawner;

    ThirdSpawner thirdSpawner;

    /**
     * Splits out the puzzles that have reached the baseline. Each such Puzzle2 is removed from the
     * given set through the iterator, which allows the set to change mid-iteration, and is
     * returned in a new array. The set must hold only Puzzle2 objects or the cast fails. An empty
     * set gives an empty array.
     */
    public static Array removeFinished(ObjectSet pending) {
        Array finished = new Array();
        Iterator iterator = pending.iterator();
        while (iterator.hasNext()) {
            Puzzle2 puz = (Puzzle2) iterator.next();
            if (puz.baselineReached) {
                finished.add(puz);
                iterator.remove();
            }
        }
        return finished;
    }

    /**
     * Builds the key under which spawnPattern registers a block, by plain string concatenation of
     * the two numbers. For example, column 2 and row 3 give "23".
     */
    public static String makeKey(int c, int r) {
        return "" + c + r;
    }

    /**
     * Fast-forwards outside the frame loop. Each pass calls start on the current spawner and
     * counts a transition only when the spawner reports finished, until cycleCount reaches count.
     * With the defaults, count 5 passes cycles 1 to 4 at transitions 8, 20, 32 and 44 and stops
     * when transition 56 gives cycle 5.
     */
    private void runTransitions(int count) {
        while (cycleCount < count) {
            // Stops the loop when count is above totalCycles, because cycleCount never passes
            // totalCycles and the loop condition alone would keep running.
            if (cycleCount >= totalCycles) {
                checkPlayerWin();
                break;
            }
            spawner.start();
            if (spawner.isFinished()) {
                transition();
            }
        }
    }


    /**
     * Builds all level content once, in four pools: spawn sequences in initLvls, boss levels
     * straight from PuzzleConfig in bossLvls, block groups in secondLvls and transition specs in
     * thirdLvls. Every pool except the boss pool passes through a grouping step that gives one
     * list per cycle, so index 0 is cycle 1. reset runs only after all four spawners exist,
     * because it clears and activates each of them.
     */
    private PuzzleLevel() {
        Array initLvls = new Array();
        Array bossLvls = new Array();
        Array secondLvls = new Array();
        Array thirdLvls = new Array();

        // Collects every SpawnSequence from the layout builders. groupByLevel later files each
        // sequence under every cycle listed in its columns.
        Array lvls = new Array();


        com.gardaro.games.mrl.models.puzzles.layouts2.WideRoomLayout wideRoomLayout = new com.gardaro.games.mrl.models.puzzles.layouts2.WideRoomLayout();
        Array allWide = new Array();
        wideRoomLayout.build(allWide, 1);
        lvls.addAll(allWide);

        com.gardaro.games.mrl.models.puzzles.layouts2.StairPieces stairPieces = new com.gardaro.games.mrl.models.puzzles.layouts2.StairPieces();
        Array allStairs = new Array();
        stairPieces.addEdgePieces(allStairs, 2);
        stairPieces.addNarrowPieces(allStairs, 2);
        stairPieces.addCentralPieces(allStairs, 3);
        stairPieces.addShortPieces(allStairs, 6);
        stairPieces.addDescendingPieces(allStairs, 6);
        stairPieces.addRisingPieces(allStairs, 11);
        lvls.addAll(allStairs);


        com.gardaro.games.mrl.models.puzzles.layouts2.TowerPieces towerPieces = new com.gardaro.games.mrl.models.puzzles.layouts2.TowerPieces();
        Array allTowers = new Array();
        towerPieces.addTowerPieces(allTowers);
        lvls.addAll(allTowers);


        com.gardaro.games.mrl.models.puzzles.layouts2.RowPieces rowPieces = new com.gardaro.games.mrl.models.puzzles.layouts2.RowPieces();
        Array allRows = new Array();
        rowPieces.addEndPieces(allRows, 6);
        rowPieces.addStartPieces(allRows, 5);
        lvls.addAll(allRows);

        com.gardaro.games.mrl.models.puzzles.layouts2.PyramidPiece pyramid = new com.gardaro.games.mrl.models.puzzles.layouts2.PyramidPiece();
        Array allPyramids = new Array();
        // Each pyramid sequence is named from the class's simple name plus pyramid.index. The
        // index is post-incremented on each use, so the four names differ.
        SpawnSequence sequence = new SpawnSequence(pyramid.getClass().getSimpleName() + pyramid.index++, new int[]{2});
        pyramid.addLeftStep(LayoutConstants.gridCount / 2 - 1, 0, sequence);
        allPyramids.add(sequence);
        sequence = new SpawnSequence(pyramid.getClass().getSimpleName() + pyramid.index++, new int[]{3});
        pyramid.addRightStep(LayoutConstants.gridCount / 2 - 1, 0, sequence);
        allPyramids.add(sequence);
        sequence = new SpawnSequence(pyramid.getClass().getSimpleName() + pyramid.index++, new int[]{5});
        // Hand-built pyramid variant. cOffset is the column just left of the grid's middle, for
        // example 4 on a 10-column grid. The three steps below then sit at columns 5, 6 and 4 on
        // rows 0, 1 and 2 before addLeftStep adds one more.
        int cOffset = LayoutConstants.gridCount / 2 - 1;
        PuzzleStep step = new PuzzleStep();
        step.column = cOffset + 1;
        step.row = 0;
        step.puzzle = pyramid.patternD;
        sequence.steps.add(step);
        step = new PuzzleStep();
        step.column = cOffset + 2;
        step.row = 1;
        step.puzzle = pyramid.patternA;
        sequence.steps.add(step);
        step = new PuzzleStep();
        step.column = cOffset;
        step.row = 2;
        step.puzzle = pyramid.patternB;
        sequence.steps.add(step);
        pyramid.addLeftStep(LayoutConstants.gridCount / 2 - 2, 1, sequence);
        allPyramids.add(sequence);
        sequence = new SpawnSequence(pyramid.getClass().getSimpleName() + pyramid.index++, new int[]{6});
        pyramid.addLeftStep(LayoutConstants.gridCount / 2 - 2, 0, sequence);
        pyramid.addRightStep(LayoutConstants.gridCount / 2 - 1, 1, sequence);
        allPyramids.add(sequence);
        lvls.addAll(allPyramids);

        com.gardaro.games.mrl.models.puzzles.layouts2.CornerPiece cornerPiece = new com.gardaro.games.mrl.models.puzzles.layouts2.CornerPiece();
        Array allCorner = new Array();
        // Corner sequences use fixed name suffixes instead of an index. Each addBlocks call places
        // one corner at a column relative to halfWidth and at the given row.
        sequence = new SpawnSequence(cornerPiece.getClass().getSimpleName() + "two", new int[]{2});
        cornerPiece.addBlocks(cornerPiece.halfWidth - 3, 0, sequence);
        cornerPiece.addBlocks(cornerPiece.halfWidth + 2, 3, sequence);
        allCorner.add(sequence);
        sequence = new SpawnSequence(cornerPiece.getClass().getSimpleName() + "three", new int[]{3});
        cornerPiece.addBlocks(cornerPiece.halfWidth - 3, 0, sequence);
        cornerPiece.addBlocks(cornerPiece.halfWidth + 2, 3, sequence);
        cornerPiece.addBlocks(cornerPiece.halfWidth - 3, 6, sequence);
        allCorner.add(sequence);
        sequence = new SpawnSequence(cornerPiece.getClass().getSimpleName() + "threeD", new int[]{6});
        cornerPiece.addBlocks(cornerPiece.halfWidth - 3, 0, sequence);
        cornerPiece.addBlocks(cornerPiece.halfWidth - 1, 2, sequence);
        cornerPiece.addBlocks(cornerPiece.halfWidth + 1, 4, sequence);
        allCorner.add(sequence);

        sequence = new SpawnSequence(cornerPiece.getClass().getSimpleName() + "four", new int[]{6});
        cornerPiece.addBlocks(cornerPiece.halfWidth - 3, 0, sequence);
        cornerPiece.addBlocks(cornerPiece.halfWidth + 2, 2, sequence);
        cornerPiece.addBlocks(cornerPiece.halfWidth - 3, 4, sequence);
        cornerPiece.addBlocks(cornerPiece.halfWidth + 2, 6, sequence);
        allCorner.add(sequence);


        lvls.addAll(allCorner);


        com.gardaro.games.mrl.models.puzzles.layouts2.CoilLayout coilLayout = new com.gardaro.games.mrl.models.puzzles.layouts2.CoilLayout();
        Array allCoil = new Array();
        coilLayout.addCoil1(allCoil, 4);
        coilLayout.addCoil2(allCoil, 5, 6);
        lvls.addAll(allCoil);

        com.gardaro.games.mrl.models.puzzles.layouts2.CornerRooms cornerRooms = new com.gardaro.games.mrl.models.puzzles.layouts2.CornerRooms();
        Array allCornerRooms = new Array();
        cornerRooms.addLayout(cornerRooms.firstLayout, allCornerRooms, 11);
        cornerRooms.addLayout(cornerRooms.secondLayout, allCornerRooms, 11);
        cornerRooms.addLayout(cornerRooms.thirdLayout, allCornerRooms, 11);
        cornerRooms.addLayout(cornerRooms.fourthLayout, allCornerRooms, 11);
        cornerRooms.addLayout(cornerRooms.ninthLayout, allCornerRooms, 11);
        cornerRooms.addEighthLayout(allCornerRooms, 11);
        cornerRooms.addFifthWithSeventh(allCornerRooms, 11);
        cornerRooms.addSixthWithSeventh(allCornerRooms, 11);
        lvls.addAll(allCornerRooms);

        com.gardaro.games.mrl.models.puzzles.layouts2.WallRooms wallRooms = new com.gardaro.games.mrl.models.puzzles.layouts2.WallRooms();
        Array allWallRooms = new Array();
        wallRooms.addBaseRoom(allWallRooms, 16);
        wallRooms.addFourthRoom(allWallRooms, 16);
        wallRooms.addMainRoom(allWallRooms, 16);
        wallRooms.addFourthWithSides(allWallRooms, 16);
        wallRooms.addSixthRoom(allWallRooms, 16);
        lvls.addAll(allWallRooms);

        com.gardaro.games.mrl.models.puzzles.layouts2.ChamberPieces chamberPieces = new com.gardaro.games.mrl.models.puzzles.layouts2.ChamberPieces();
        Array allChambers = new Array();
        chamberPieces.addFramePieces(allChambers);
        lvls.addAll(allChambers);

        com.gardaro.games.mrl.models.puzzles.layouts2.HallwayPieces hallwayPieces = new com.gardaro.games.mrl.models.puzzles.layouts2.HallwayPieces();
        Array allHallways = new Array();
        hallwayPieces.addWallPieces(allHallways, 6);
        hallwayPieces.addDoorPieces(allHallways, 11);
        hallwayPieces.addLowerPieces(allHallways, 11);
        hallwayPieces.addLinkedPieces(allHallways, 16);
        hallwayPieces.addFinalPieces(allHallways, 16);
        lvls.addAll(allHallways);


        com.gardaro.games.mrl.models.puzzles.layouts2.BombColumnLayout bombColumnLayout = new BombColumnLayout();
        Array allBombColumns = new Array();
        // Both halves of the bomb column go into one sequence, so they are kept together as a
        // single entry in its cycle list.
        sequence = new SpawnSequence("bombanvils2", new int[]{5});
        bombColumnLayout.addRightPart(sequence);
        bombColumnLayout.addLeftPart(sequence);
        allBombColumns.add(sequence);
        lvls.addAll(allBombColumns);


        com.gardaro.games.mrl.models.puzzles.layouts2.RoomSet roomSet = new com.gardaro.games.mrl.models.puzzles.layouts2.RoomSet();
        Array allRooms = new Array();
        roomSet.buildTower(allRooms, 5);
        roomSet.buildBridge(allRooms, 5);
        roomSet.buildCrossroad(allRooms, 6);
        roomSet.buildVault(allRooms, 6);
        roomSet.buildCorridor(allRooms, 6);
        lvls.addAll(allRooms);

        com.gardaro.games.mrl.models.puzzles.layouts2.BombLadderLayout bombLadderLayout = new com.gardaro.games.mrl.models.puzzles.layouts2.BombLadderLayout();
        Array allBombLadders = new Array();
        bombLadderLayout.addLeftThreeLadder(allBombLadders, 5);
        bombLadderLayout.addRightThreeLadder(allBombLadders, 5);
        bombLadderLayout.addRightFourLadder(allBombLadders, 11);
        bombLadderLayout.addLeftFourLadder(allBombLadders, 11);
        lvls.addAll(allBombLadders);

        com.gardaro.games.mrl.models.puzzles.layouts2.BombTowerLayout bombTowerLayout = new com.gardaro.games.mrl.models.puzzles.layouts2.BombTowerLayout();
        Array allBombTowers = new Array();
        bombTowerLayout.addDoubleBombTowers(allBombTowers, 6);
        bombTowerLayout.addTripleBombTowers(allBombTowers, 11);
        lvls.addAll(allBombTowers);

        com.gardaro.games.mrl.models.puzzles.layouts2.TallRoomLayout tallRoomLayout = new com.gardaro.games.mrl.models.puzzles.layouts2.TallRoomLayout();
        Array allTall = new Array();
        tallRoomLayout.build(allTall, 16);
        lvls.addAll(allTall);

        com.gardaro.games.mrl.models.puzzles.layouts2.PillarRooms pillarRooms = new com.gardaro.games.mrl.models.puzzles.layouts2.PillarRooms();
        Array allPillarRooms = new Array();
        pillarRooms.addPillarRoom(allPillarRooms, 16);
        lvls.addAll(allPillarRooms);

        com.gardaro.games.mrl.models.puzzles.layouts2.RippleLayout rippleLayout = new com.gardaro.games.mrl.models.puzzles.layouts2.RippleLayout();
        Array allRipples = new Array();
        rippleLayout.addDoubleRipple(allRipples, 11);
        rippleLayout.addTripleRipple(allRipples, 16);
        lvls.addAll(allRipples);

        com.gardaro.games.mrl.models.puzzles.layouts2.SingleLayout singleLayout = new com.gardaro.games.mrl.models.puzzles.layouts2.SingleLayout();
        Array allSingles = new Array();
        singleLayout.build(allSingles, 16);
        lvls.addAll(allSingles);

        com.gardaro.games.mrl.models.puzzles.layouts2.TwinBlockLayout twinBlockLayout = new com.gardaro.games.mrl.models.puzzles.layouts2.TwinBlockLayout();
        Array allTwins = new Array();
        twinBlockLayout.addSingle(allTwins, 11);
        twinBlockLayout.addDouble(allTwins, 16);
        lvls.addAll(allTwins);

        com.gardaro.games.mrl.models.puzzles.layouts2.SkyRideLayout skyRide = new com.gardaro.games.mrl.models.puzzles.layouts2.SkyRideLayout();
        Array allSkyRide = new Array();
        skyRide.build(allSkyRide, 16);
        lvls.addAll(allSkyRide);

        // groupByLevel returns exactly totalCycles lists, so initLvls is indexed by cycle minus
        // one.
        initLvls.addAll(groupByLevel(lvls));

        // Boss
        PuzzleConfig puzzleConfig = new PuzzleConfig();
        // Boss levels are used as PuzzleConfig returns them, without the per-cycle grouping
        // applied to the other pools.
        bossLvls.addAll(puzzleConfig.levels());

        //level groups:
        Array blockGroups = new Array();
        ExtraLevels extraLevels = new ExtraLevels();
        Array extra = new Array();
        Puzzle extra_barIdea2 = new Puzzle();
        // groupBlockGroupsByLevel files each BlockGroup under every cycle in its columns.
        BlockGroup gr = new BlockGroup(1);
        // blocks, blockWalls and blockNames are parallel grids indexed [row][column]. spawnPattern
        // reads blockWalls at every cell of blocks, so the two must match in shape. This lone COR
        // cell still spawns with walls "0000", because isEmptyCell skips only NUL and HOL cells.
        extra_barIdea2.blocks = new BlockType[][]{{BlockType.COR}};
        extra_barIdea2.blockWalls = new String[][]{{"0000"}};
        gr.puzzle = extra_barIdea2;
        extra.add(gr);
        Puzzle extra_barIdea3 = new Puzzle();
        extra_barIdea3.blocks = new BlockType[][]{{BlockType.COR}};
        extra_barIdea3.blockWalls = new String[][]{{"0010"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_barIdea3;
        extra.add(gr);
        Puzzle extra_barIdea4 = new Puzzle();
        extra_barIdea4.blocks = new BlockType[][]{{BlockType.COR}};
        extra_barIdea4.blockWalls = new String[][]{{"0101"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_barIdea4;
        extra.add(gr);
        Puzzle extra_CornerIdea1 = new Puzzle();
        extra_CornerIdea1.blocks = new BlockType[][]{{BlockType.COR}};
        extra_CornerIdea1.blockWalls = new String[][]{{"0011"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_CornerIdea1;
        extra.add(gr);
        Puzzle extra_CornerIdea2 = new Puzzle();
        extra_CornerIdea2.blocks = new BlockType[][]{{BlockType.COR}};
        extra_CornerIdea2.blockWalls = new String[][]{{"0110"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_CornerIdea2;
        extra.add(gr);
        Puzzle extra_LongBarIdea1 = new Puzzle();
        extra_LongBarIdea1.blocks = new BlockType[][]{{BlockType.COR}};
        extra_LongBarIdea1.blockWalls = new String[][]{{"0022"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_LongBarIdea1;
        extra.add(gr);
        Puzzle extra_LongBarIdea2 = new Puzzle();
        extra_LongBarIdea2.blocks = new BlockType[][]{{BlockType.COR}};
        extra_LongBarIdea2.blockWalls = new String[][]{{"0220"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_LongBarIdea2;
        extra.add(gr);
        Puzzle extra_TestPuzzle0 = new Puzzle();
        extra_TestPuzzle0.blocks = new BlockType[][]{{BlockType.COR}};
        extra_TestPuzzle0.blockWalls = new String[][]{{"0022"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_TestPuzzle0;
        extra.add(gr);
        Puzzle extra_TriShapeIdea2 = new Puzzle();
        extra_TriShapeIdea2.blocks = new BlockType[][]{{BlockType.COR, BlockType.MTL}};
        extra_TriShapeIdea2.blockWalls = new String[][]{{"0020", "0000"}};
        extra_TriShapeIdea2.blockNames = new String[][]{{"22*2", "2**2"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_TriShapeIdea2;
        extra.add(gr);
        Puzzle extra_TriShapeIdea3 = new Puzzle();
        extra_TriShapeIdea3.blocks = new BlockType[][]{{BlockType.COR, BlockType.MTL}};
        extra_TriShapeIdea3.blockWalls = new String[][]{{"0002", "0000"}};
        extra_TriShapeIdea3.blockNames = new String[][]{{"222*", "2**2"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_TriShapeIdea3;
        extra.add(gr);
        Puzzle extra_TriShapeIdea4 = new Puzzle();
        extra_TriShapeIdea4.blocks = new BlockType[][]{{BlockType.MTR, BlockType.COR}};
        extra_TriShapeIdea4.blockWalls = new String[][]{{"0000", "0020"}};
        extra_TriShapeIdea4.blockNames = new String[][]{{"22**", "22*2"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_TriShapeIdea4;
        extra.add(gr);
        Puzzle extra_TriShapeIdea5 = new Puzzle();
        extra_TriShapeIdea5.blocks = new BlockType[][]{{BlockType.MTR, BlockType.COR}};
        extra_TriShapeIdea5.blockWalls = new String[][]{{"0000", "0200"}};
        extra_TriShapeIdea5.blockNames = new String[][]{{"22**", "2*22"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_TriShapeIdea5;
        extra.add(gr);
        Puzzle extra_TriShapeIdea6 = new Puzzle();
        extra_TriShapeIdea6.blocks = new BlockType[][]{{BlockType.COR, BlockType.MTR}};
        extra_TriShapeIdea6.blockWalls = new String[][]{{"0020", "0000"}};
        extra_TriShapeIdea6.blockNames = new String[][]{{"22*2", "**2*"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_TriShapeIdea6;
        extra.add(gr);
        Puzzle extra_TriShapeIdea7 = new Puzzle();
        extra_TriShapeIdea7.blocks = new BlockType[][]{{BlockType.COR, BlockType.MTR}};
        extra_TriShapeIdea7.blockWalls = new String[][]{{"0002", "0000"}};
        extra_TriShapeIdea7.blockNames = new String[][]{{"222*", "**2*"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_TriShapeIdea7;
        extra.add(gr);
        Puzzle extra_TriShapeIdea8 = new Puzzle();
        extra_TriShapeIdea8.blocks = new BlockType[][]{{BlockType.MTL, BlockType.COR}};
        extra_TriShapeIdea8.blockWalls = new String[][]{{"0000", "0020"}};
        extra_TriShapeIdea8.blockNames = new String[][]{{"**2*", "22*2"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_TriShapeIdea8;
        extra.add(gr);
        Puzzle extra_TriShapeIdea9 = new Puzzle();
        extra_TriShapeIdea9.blocks = new BlockType[][]{{BlockType.MTL, BlockType.COR}};
        extra_TriShapeIdea9.blockWalls = new String[][]{{"0000", "0200"}};
        extra_TriShapeIdea9.blockNames = new String[][]{{"**2*", "2*22"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_TriShapeIdea9;
        extra.add(gr);
        Puzzle extra_TriShapeIdea0 = new Puzzle();
        extra_TriShapeIdea0.blocks = new BlockType[][]{{BlockType.MMM, BlockType.COR, BlockType.MMM}};
        extra_TriShapeIdea0.blockWalls = new String[][]{{"1110", "0000", "1011"}};
        extra_TriShapeIdea0.blockNames = new String[][]{{"****", "1*1*", "****"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_TriShapeIdea0;
        extra.add(gr);
        Puzzle extra_V0 = new Puzzle();
        // Three rows of one cell each. spawnPattern places pattern row 0 highest, so the first MMM
        // ends up on top with the core in the middle.
        extra_V0.blocks = new BlockType[][]{{BlockType.MMM}, {BlockType.COR}, {BlockType.MMM}};
        extra_V0.blockWalls = new String[][]{{"0111"}, {"0000"}, {"1101"}};
        extra_V0.blockNames = new String[][]{{"****"}, {"*1*1"}, {"****"}};
        gr = new BlockGroup(2);
        gr.puzzle = extra_V0;
        extra.add(gr);
        Puzzle extra_V3 = new Puzzle();
        extra_V3.blocks = new BlockType[][]{{BlockType.MTL}, {BlockType.COR}, {BlockType.MTL}};
        extra_V3.blockWalls = new String[][]{{"0000"}, {"0101"}, {"0000"}};
        extra_V3.blockNames = new String[][]{{"*1**"}, {"*1*1"}, {"***1"}};
        gr = new BlockGroup(1);
        gr.puzzle = extra_V3;
        extra.add(gr);
        Puzzle extra_V1 = new Puzzle();
        // Both HOL cells have walls "0000" and are skipped by isEmptyCell. This 3x2 grid therefore
        // spawns four blocks: MTR, COR, MMM and MTR.
        extra_V1.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.MTR},
                {BlockType.COR, BlockType.MMM},
                {BlockType.HOL, BlockType.MTR}};
        extra_V1.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0101", "0000"},
                {"0000", "0000"}};
        extra_V1.blockNames = new String[][]{{"1***", "****"}, {"****", "****"}, {"**1*", "****"}};
        gr = new BlockGroup(2);
        gr.puzzle = extra_V1;
        extra.add(gr);
        Puzzle extra_V2 = new Puzzle();
        extra_V2.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.MTL},
                {BlockType.COR, BlockType.MMM},
                {BlockType.HOL, BlockType.MTL}};
        extra_V2.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0101", "0000"},
                {"0000", "0000"}};
        extra_V2.blockNames = new String[][]{{"1***", "****"}, {"****", "****"}, {"**1*", "****"}};
        gr = new BlockGroup(2);
        gr.puzzle = extra_V2;
        extra.add(gr);

        Puzzle sideLong1 = new Puzzle();
        sideLong1.blocks = new BlockType[][]{{BlockType.MTR}, {BlockType.COR}, {BlockType.MTR}};
        sideLong1.blockWalls = new String[][]{{"0000"}, {"0101"}, {"0000"}};
        sideLong1.blockNames = new String[][]{{"***1"}, {"*1*1"}, {"*1**"}};
        gr = new BlockGroup(2);
        gr.puzzle = sideLong1;
        extra.add(gr);

        Puzzle sideShort1 = new Puzzle();
        sideShort1.blocks = new BlockType[][]{
                {BlockType.MTR, BlockType.HOL},
                {BlockType.MMM, BlockType.COR},
                {BlockType.MTR, BlockType.HOL}};
        sideShort1.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0000", "0101"},
                {"0000", "0000"}};
        sideShort1.blockNames = new String[][]{{"****", "1***"}, {"****", "****"}, {"****", "**1*"}};
        gr = new BlockGroup(2);
        gr.puzzle = sideShort1;
        extra.add(gr);

        Puzzle sideShort2 = new Puzzle();
        sideShort2.blocks = new BlockType[][]{
                {BlockType.MTL, BlockType.HOL},
                {BlockType.MMM, BlockType.COR},
                {BlockType.MTL, BlockType.HOL}};
        sideShort2.blockWalls = new String[][]{
                {"0000", "0000"},
                {"0000", "0101"},
                {"0000", "0000"}};
        sideShort2.blockNames = new String[][]{{"****", "1***"}, {"****", "****"}, {"****", "**1*"}};
        gr = new BlockGroup(2);
        gr.puzzle = sideShort2;
        extra.add(gr);

        Puzzle mirrorShortPuzzle1 = new Puzzle();
        mirrorShortPuzzle1.blocks = new BlockType[][]{
                {BlockType.MTL, BlockType.MMM, BlockType.MTL},
                {BlockType.HOL, BlockType.COR, BlockType.HOL}};
        mirrorShortPuzzle1.blockWalls = new String[][]{
                {"0000", "0000", "0000"},
                {"0000", "1010", "0000"}};
        mirrorShortPuzzle1.blockNames = new String[][]{{"****", "****", "****"}, {"***1", "****", "*1**"}};
        gr = new BlockGroup(2);
        gr.puzzle = mirrorShortPuzzle1;
        extra.add(gr);

        Puzzle mirrorShortPuzzle2 = new Puzzle();
        mirrorShortPuzzle2.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.COR, BlockType.HOL},
                {BlockType.MTR, BlockType.MMM, BlockType.MTR}};
        mirrorShortPuzzle2.blockWalls = new String[][]{
                {"0000", "1010", "0000"},
                {"0000", "0000", "0000"}};
        mirrorShortPuzzle2.blockNames = new String[][]{{"***1", "****", "*1**"}, {"****", "****", "****"}};
        gr = new BlockGroup(2);
        gr.puzzle = mirrorShortPuzzle2;
        extra.add(gr);

        Puzzle mirrorShortPuzzle3 = new Puzzle();
        mirrorShortPuzzle3.blocks = new BlockType[][]{
                {BlockType.HOL, BlockType.COR, BlockType.HOL},
                {BlockType.MTL, BlockType.MMM, BlockType.MTL}};
        mirrorShortPuzzle3.blockWalls = new String[][]{
                {"0000", "1010", "0000"},
                {"0000", "0000", "0000"}};
        mirrorShortPuzzle3.blockNames = new String[][]{{"***1", "****", "*1**"}, {"****", "****", "****"}};
        gr = new BlockGroup(2);
        gr.puzzle = mirrorShortPuzzle3;
        extra.add(gr);

        blockGroups.addAll(extra);

        SymmetryLevels symmetryLevels = new SymmetryLevels();
        blockGroups.addAll(symmetryLevels.levels());


        ShapeLevels shapeLevels = new ShapeLevels();
        blockGroups.addAll(shapeLevels.levels());

        PieceCatalog pieceCatalog = new PieceCatalog();
        blockGroups.addAll(pieceCatalog.levels());

        Marker marker = new Marker();


        Array shapes = new Array();
        new Puzzle();
        gr = new BlockGroup(2);
        Puzzle startterThree1 = new Puzzle();
        startterThree1.blocks = new BlockType[][]{
                {BlockType.HRD, BlockType.HRD, BlockType.COR}};
        // No cell in this row is NUL or HOL, so all three spawn side by side at the same height.
        startterThree1.blockWalls = new String[][]{
                {"1010", "1010", "1110"}};
        startterThree1.blockNames = new String[][]{{"***1", "****", "****"}};
        gr = new BlockGroup(3);
        gr.puzzle = startterThree1;
        shapes.add(gr);
        Puzzle startterThree2 = new Puzzle();
        startterThree2.blocks = new BlockType[][]{
                {BlockType.COR, BlockType.HRD, BlockType.HRD}};
        startterThree2.blockWalls = new String[][]{
                {"1011", "1010", "1010"}};
        startterThree2.blockNames = new String[][]{{"****", "****", "*1**"}};
        gr = new BlockGroup(3);
        gr.puzzle = startterThree2;
        shapes.add(gr);
        blockGroups.addAll(shapes);

        SizeLevels sizeLevels = new SizeLevels();
        blockGroups.addAll(sizeLevels.levels());

        NamedShape namedShape = new NamedShape();
        shapes = new Array();
        new Puzzle();
        gr = new BlockGroup(5, 10, 15);
        Puzzle lgShape = new Puzzle();
        // The bottom-corner HOL cells carry walls "1010", not "0000", so isEmptyCell keeps them
        // and all nine cells spawn.
        lgShape.blocks = new BlockType[][]{
                {BlockType.MMM, BlockType.BMB, BlockType.MMM},
                {BlockType.MMM, BlockType.MMM, BlockType.MMM},
                {BlockType.HOL, BlockType.COR, BlockType.HOL}};
        lgShape.blockWalls = new String[][]{
                {"1001", "0111", "1100"},
                {"0001", "0000", "0100"},
                {"1010", "1010", "1010"}};
        lgShape.blockNames = new String[][]{
                {"****", "2***", "****"},
                {"****", "****", "****"},
                {"***1", "****", "*1**"}};
        gr = new BlockGroup(6);
        gr.puzzle = lgShape;
        gr.name = namedShape.simpleName + "0";
        shapes.add(gr);
        blockGroups.addAll(shapes);


        LevelGroups levelGroups = new LevelGroups();
        Array allGroups = new Array();
        BlockGroup.addGroups(allGroups, new Puzzle[]{PuzzleLibrary.layoutThree, PuzzleLibrary.layoutOne, PuzzleLibrary.layoutTwo, PuzzleSetWide.secondWidePuzzle, PuzzleSetWide.firstWidePuzzle}, 6);
        BlockGroup.addGroups(allGroups, new Puzzle[]{PuzzleLibrary.layoutFour, PuzzleLibrary.layoutFive, PuzzleSetStacked.firstStackedPuzzle, PuzzleSetStacked.secondStackedPuzzle, PuzzleLibrary.layoutSix, PuzzleLibrary.layoutSeven, PuzzleSetIntro.introPuzzle}, 11);
        BlockGroup.addGroups(allGroups, new Puzzle[]{PuzzleSetLarge.firstLargePuzzle, PuzzleSetLarge.thirdLargePuzzle, PuzzleSetLarge.secondLargePuzzle, PuzzleSetLarge.fourthLargePuzzle, PuzzleSetLarge.fifthLargePuzzle}, 16);
        blockGroups.addAll(allGroups);

        LargePieceSets largePieceSets = new LargePieceSets();
        blockGroups.addAll(largePieceSets.levels());

        SmallPieceSets smallPieceSets = new SmallPieceSets();
        blockGroups.addAll(smallPieceSets.levels());

        CorePuzzleLevels corePuzzleLevels = new CorePuzzleLevels();


        Array allPuzzles = new Array();
        BlockGroup.addGroups(allPuzzles, new Puzzle[]{CorePuzzles.second}, 3);
        BlockGroup.addGroups(allPuzzles, new Puzzle[]{CorePuzzles.first, CorePuzzles.fourth, CorePuzzles.fifth}, 6);
        BlockGroup.addGroups(allPuzzles, new Puzzle[]{CorePuzzles.third, CorePuzzles.sixth}, 11);
        BlockGroup.addGroups(allPuzzles, new Puzzle[]{CorePuzzles.eighth, CorePuzzles.seventh}, 16);
        blockGroups.addAll(allPuzzles);

        ProgressionLevels progressionLevels = new ProgressionLevels();
        blockGroups.addAll(progressionLevels.levels());

        ChapterLevels chapterLevels = new ChapterLevels();
        blockGroups.addAll(chapterLevels.levels());

        BonusLevels bonusLevels = new BonusLevels();
        blockGroups.addAll(bonusLevels.levels());


        // Files every collected BlockGroup into totalCycles per-cycle lists for SecondSpawner.
        Array groupBlockGroupsByLevel = groupBlockGroupsByLevel(blockGroups);
        secondLvls.addAll(groupBlockGroupsByLevel);

        // buildSpawners appends its per-cycle spec lists to thirdLvls.
        buildSpawners(thirdLvls);

        // The spawners receive their lists here. Changing totalCycles later does not rebuild these
        // lists.
        passedSpawner = new BossPuzzle(this, bossLvls);
        initialSpawner = new InitSpawner(this, initLvls);
        secondSpawner = new SecondSpawner(this, secondLvls);
        thirdSpawner = new ThirdSpawner(this, thirdLvls);
        // reset makes initialSpawner current and activates it, so a fresh instance can take update
        // calls even before startGame.
        reset();
    }

    /**
     * Collects TransitionSpec entries from the catalogue classes into allSpecs. It then files each
     * spec under every cycle in its columnIndexes and appends the resulting totalCycles lists to
     * the given array. The constructor passes thirdLvls here.
     */
    private void buildSpawners(Array groupBlockGroupsByLevel) {
        Array allSpecs = new Array();

        ShapeTemplates shapeTemplates = new ShapeTemplates();
        Array shapeTemplateSpecs = new Array();
        TransitionSpec.addTransitions(shapeTemplateSpecs, 5, 0.3f, new Puzzle[]{shapeTemplates.variantA, shapeTemplates.variantB, shapeTemplates.variantC}, 1);
        TransitionSpec.addTransitions(shapeTemplateSpecs, 6, 0.5f, new Puzzle[]{shapeTemplates.variantD, shapeTemplates.variantE, shapeTemplates.variantF, shapeTemplates.variantG, shapeTemplates.variantH, shapeTemplates.variantI, shapeTemplates.variantJ, shapeTemplates.variantK}, 6);
        TransitionSpec.addTransitions(shapeTemplateSpecs, 7, 0.5f, new Puzzle[]{shapeTemplates.variantD, shapeTemplates.variantE, shapeTemplates.variantF, shapeTemplates.variantG, shapeTemplates.variantH, shapeTemplates.variantI, shapeTemplates.variantJ, shapeTemplates.variantK, shapeTemplates.variantA, shapeTemplates.variantB, shapeTemplates.variantC, shapeTemplates.variantA, shapeTemplates.variantB, shapeTemplates.variantC}, 11);
        allSpecs.addAll(shapeTemplateSpecs);

        PairedShapes pairedShapes = new PairedShapes();
        Array pairedShapeSpecs = new Array();
        TransitionSpec spec = new TransitionSpec(3);
        spec.puzzles.add(pairedShapes.first);
        spec.puzzles.add(pairedShapes.second);
        pairedShapeSpecs.add(spec);
        allSpecs.addAll(pairedShapeSpecs);

        SetASpecs setASpecs = new SetASpecs();
        Array groupSpecs = new Array();
        Puzzle[] groupAPuzzles = new Puzzle[]{PuzzleSetA.layout1, PuzzleSetA.layout2, PuzzleSetA.layout3, PuzzleSetA.layout4, PuzzleSetA.layout5, PuzzleSetA.layout6};
        TransitionSpec.addTransitions(groupSpecs, 9, 0.6f, groupAPuzzles, 2);
        TransitionSpec.addTransitions(groupSpecs, 9, 0.8f, groupAPuzzles, 11);
        TransitionSpec.addTransitions(groupSpecs, 12, 0.8f, groupAPuzzles, 16);
        allSpecs.addAll(groupSpecs);

        ShapeCatalog shapeCatalog = new ShapeCatalog();
        Array catalogSpecs = new Array();
        TransitionSpec catalogShapes = new TransitionSpec(1);
        // Built without the static helper: count is set by hand and the spec takes every shape in
        // the catalogue.
        catalogShapes.count = 9;
        catalogShapes.puzzles.addAll(shapeCatalog.shapes);
        catalogSpecs.add(catalogShapes);
        allSpecs.addAll(catalogSpecs);

        MultiRowShapes multiRowShapes = new MultiRowShapes();
        Array multi = new Array();
        Puzzle[] multiShapes = new Puzzle[]{multiRowShapes.layoutA, multiRowShapes.layoutC, multiRowShapes.layoutB, multiRowShapes.layoutD};
        TransitionSpec.addTransitions(multi, 15, 0.3f, multiShapes, 11);
        TransitionSpec.addTransitions(multi, 20, 0.3f, multiShapes, 16);
        allSpecs.addAll(multi);

        LargeRoomSpecs largeRoomSpecs = new LargeRoomSpecs();
        Array cGroupSpecs = new Array();
        // Each of these specs names its cycle in the constructor array and sets chance and count
        // directly. A puzzle may appear in several specs, as puzzle07 does for cycles 11 and 16.
        TransitionSpec largeRoomsForLevel3 = new TransitionSpec(new int[]{3});
        largeRoomsForLevel3.chance = 0.5f;
        largeRoomsForLevel3.count = 10;
        largeRoomsForLevel3.puzzles.add(LargeRoomPuzzles.puzzle03);
        largeRoomsForLevel3.puzzles.add(LargeRoomPuzzles.puzzle02);
        largeRoomsForLevel3.puzzles.add(LargeRoomPuzzles.puzzle01);
        cGroupSpecs.add(largeRoomsForLevel3);
        TransitionSpec largeRoomsForLevel6 = new TransitionSpec(new int[]{6});
        largeRoomsForLevel6.chance = 0.6f;
        largeRoomsForLevel6.count = 10;
        largeRoomsForLevel6.puzzles.add(LargeRoomPuzzles.puzzle06);
        largeRoomsForLevel6.puzzles.add(LargeRoomPuzzles.puzzle05);
        largeRoomsForLevel6.puzzles.add(LargeRoomPuzzles.puzzle04);
        cGroupSpecs.add(largeRoomsForLevel6);
        TransitionSpec largeRoomsForLevel6_1 = new TransitionSpec(new int[]{6});
        largeRoomsForLevel6_1.chance = 0.8f;
        largeRoomsForLevel6_1.count = 7;
        largeRoomsForLevel6_1.puzzles.add(LargeRoomPuzzles.puzzle09);
        largeRoomsForLevel6_1.puzzles.add(LargeRoomPuzzles.puzzle10);
        cGroupSpecs.add(largeRoomsForLevel6_1);
        TransitionSpec largeRoomsForLevel11 = new TransitionSpec(new int[]{11});
        largeRoomsForLevel11.chance = 0.6f;
        largeRoomsForLevel11.count = 7;
        largeRoomsForLevel11.puzzles.add(LargeRoomPuzzles.puzzle07);
        largeRoomsForLevel11.puzzles.add(LargeRoomPuzzles.puzzle08);
        // A spec may mix puzzle sources. PuzzleSetA layouts 5 and 6 also belong to groupAPuzzles
        // above.
        largeRoomsForLevel11.puzzles.add(PuzzleSetA.layout5);
        largeRoomsForLevel11.puzzles.add(PuzzleSetA.layout6);
        cGroupSpecs.add(largeRoomsForLevel11);
        TransitionSpec largeRoomsForLevel16 = new TransitionSpec(new int[]{16});
        largeRoomsForLevel16.chance = 0.6f;
        largeRoomsForLevel16.count = 10;
        largeRoomsForLevel16.puzzles.add(LargeRoomPuzzles.puzzle07);
        largeRoomsForLevel16.puzzles.add(LargeRoomPuzzles.puzzle08);
        largeRoomsForLevel16.puzzles.add(LargeRoomPuzzles.puzzle03);
        largeRoomsForLevel16.puzzles.add(LargeRoomPuzzles.puzzle02);
        largeRoomsForLevel16.puzzles.add(LargeRoomPuzzles.puzzle01);
        largeRoomsForLevel16.puzzles.add(LargeRoomPuzzles.puzzle06);
        largeRoomsForLevel16.puzzles.add(LargeRoomPuzzles.puzzle05);
        largeRoomsForLevel16.puzzles.add(LargeRoomPuzzles.puzzle04);
        cGroupSpecs.add(largeRoomsForLevel16);
        allSpecs.addAll(cGroupSpecs);


        TemplateSpecs templateSpecs = new TemplateSpecs();
        Array eGroupSpecs = new Array();
        TransitionSpec puzzlesForLevel4 = new TransitionSpec(new int[]{4});
        puzzlesForLevel4.chance = 0.4f;
        puzzlesForLevel4.count = 10;
        puzzlesForLevel4.puzzles.add(PuzzleTemplates.puzzle1);
        puzzlesForLevel4.puzzles.add(PuzzleTemplates.puzzle2);
        puzzlesForLevel4.puzzles.add(PuzzleTemplates.puzzle3);
        eGroupSpecs.add(puzzlesForLevel4);
        TransitionSpec puzzlesForLevel11 = new TransitionSpec(new int[]{11});
        puzzlesForLevel11.chance = 0.5f;
        puzzlesForLevel11.count = 15;
        puzzlesForLevel11.puzzles.add(ShortCorridorPuzzles.puzzle03);
        puzzlesForLevel11.puzzles.add(ShortCorridorPuzzles.puzzle04);
        puzzlesForLevel11.puzzles.add(ShortCorridorPuzzles.puzzle01);
        puzzlesForLevel11.puzzles.add(ShortCorridorPuzzles.puzzle02);
        eGroupSpecs.add(puzzlesForLevel11);
        TransitionSpec puzzlesForLevel16 = new TransitionSpec(new int[]{16});
        puzzlesForLevel16.chance = 0.8f;
        puzzlesForLevel16.count = 25;
        puzzlesForLevel16.puzzles.add(PuzzleTemplates.puzzle6);
        puzzlesForLevel16.puzzles.add(PuzzleTemplates.puzzle7);
        puzzlesForLevel16.puzzles.add(PuzzleTemplates.puzzle8);
        puzzlesForLevel16.puzzles.add(PuzzleTemplates.puzzle9);
        eGroupSpecs.add(puzzlesForLevel16);
        // Cycle 19 lies within 1 to totalCycles, so this spec is copied out. A spec naming a cycle
        // above totalCycles would be put into the map but never copied to a list.
        TransitionSpec puzzlesForLevel19 = new TransitionSpec(new int[]{19});
        puzzlesForLevel19.chance = 0.8f;
        puzzlesForLevel19.count = 25;
        puzzlesForLevel19.puzzles.add(PuzzleTemplates.puzzle10);
        puzzlesForLevel19.puzzles.add(PuzzleTemplates.puzzle11);
        puzzlesForLevel19.puzzles.add(PuzzleTemplates.puzzle12);
        puzzlesForLevel19.puzzles.add(PuzzleTemplates.puzzle13);
        eGroupSpecs.add(puzzlesForLevel19);
        allSpecs.addAll(eGroupSpecs);

        PieceGroups pieceGroups = new PieceGroups();
        Array pieceGroupSpecs = new Array();
        TransitionSpec.addTransitions(pieceGroupSpecs, 12, 0.6f, pieceGroups.firstPieces, 6);
        TransitionSpec.addTransitions(pieceGroupSpecs, 12, 0.6f, pieceGroups.secondPieces, 11);
        TransitionSpec.addTransitions(pieceGroupSpecs, 14, 0.6f, pieceGroups.pieces, 11);
        TransitionSpec.addTransitions(pieceGroupSpecs, 15, 0.8f, pieceGroups.extraPieces, 16);
        allSpecs.addAll(pieceGroupSpecs);

        ShapeSet shapeSet = new ShapeSet();
        Array shapeSpecs = new Array();
        TransitionSpec.addTransitions(shapeSpecs, 10, 0.4f, shapeSet.pieces, 11);
        allSpecs.addAll(shapeSpecs);

        SinglePieceSet singlePieceSet = new SinglePieceSet();
        Array singlePieceSetSpecs = new Array();
        TransitionSpec.addTransitions(singlePieceSetSpecs, 10, 0.7f, singlePieceSet.pieces, 11);
        allSpecs.addAll(singlePieceSetSpecs);

        StandardPieceSet standardPieceSet = new StandardPieceSet();
        Array standardPieceSetSpecs = new Array();
        TransitionSpec.addTransitions(standardPieceSetSpecs, 10, 0.6f, standardPieceSet.pieces, 16);
        allSpecs.addAll(standardPieceSetSpecs);

        GroupedPieces groupedPieces = new GroupedPieces();
        Array groupedPieceSpecs = new Array();
        TransitionSpec.addTransitions(groupedPieceSpecs, 12, 0.6f, groupedPieces.primary, 6);
        TransitionSpec.addTransitions(groupedPieceSpecs, 13, 0.6f, groupedPieces.single, 11);
        TransitionSpec.addTransitions(groupedPieceSpecs, 12, 0.6f, groupedPieces.wall, 16);
        allSpecs.addAll(groupedPieceSpecs);

        PairSet pairSet = new PairSet();
        Array pairSetSpecs = new Array();
        TransitionSpec.addTransitions(pairSetSpecs, 15, 0.9f, pairSet.pieces, 6);
        allSpecs.addAll(pairSetSpecs);

        // One list of specs per cycle, 1 to totalCycles.
        Array specsByLevels = new Array();
        ObjectMap map = new ObjectMap();
        // A spec that lists several cycles is added to each of their lists, so the same object is
        // shared between those cycles.
        for (TransitionSpec spec1 : (Iterable<TransitionSpec>) allSpecs) {
            for (int level : spec1.columnIndexes) {
                if (!map.containsKey(Integer.valueOf(level))) {
                    map.put(Integer.valueOf(level), new Array());
                }
                Array blockGroups = (Array) map.get(Integer.valueOf(level));
                blockGroups.add(spec1);
            }
        }
        // A cycle with no specs still gets an empty list, so list index i - 1 matches cycle i for
        // every i in range.
        for (int i = 1; i <= totalCycles; i++) {
            if (map.containsKey(Integer.valueOf(i))) {
                specsByLevels.add(map.get(Integer.valueOf(i)));
            } else {
                specsByLevels.add((Object) new Array());
            }
        }
        groupBlockGroupsByLevel.addAll(specsByLevels);
    }

    /**
     * Same bucketing as groupByLevel, applied to BlockGroup columns. It returns totalCycles lists,
     * index 0 for cycle 1, with an empty list where no group names that cycle. A group naming
     * cycles 6 and 11 appears at indices 5 and 10.
     */
    private Array groupBlockGroupsByLevel(Array allBlocks) {
        Array blockGroups = new Array();
        ObjectMap map = new ObjectMap();
        for (BlockGroup group : (Iterable<BlockGroup>) allBlocks) {
            for (int level : group.columns) {
                if (!map.containsKey(Integer.valueOf(level))) {
                    map.put(Integer.valueOf(level), new Array());
                }
                Array blockGroups1 = (Array) map.get(Integer.valueOf(level));
                blockGroups1.add(group);
            }
        }
        for (int i = 1; i <= totalCycles; i++) {
            if (map.containsKey(Integer.valueOf(i))) {
                blockGroups.add(map.get(Integer.valueOf(i)));
            } else {
                blockGroups.add((Object) new Array());
            }
        }
        return blockGroups;
    }


    /**
     * Captures a live Puzzle2 as a PuzzlePlacement. The layout, the anchored flag and the column
     * are copied across, blockStates takes the puzzle's extras, and rowOffset is the smallest y
     * among the positions of its blocks' world entities.
     */
    public static PuzzlePlacement createBlockInfo(Puzzle2 puzzle2) {
        PuzzlePlacement puzzlePlacement = new PuzzlePlacement();
        puzzlePlacement.puzzle = puzzle2.layout;
        puzzlePlacement.anchored = puzzle2.baselineReached;
        puzzlePlacement.column = puzzle2.rank;
        Values iterator = puzzle2.blocks.values();
        // Starting at Float.MAX_VALUE means any block lowers the value. A puzzle with no blocks
        // keeps Float.MAX_VALUE as its rowOffset.
        float lowestRow = Float.MAX_VALUE;
        while (iterator.hasNext()) {
            Vector2 coordinates = PhysicsMath.getDirection(((GravityBehavior) iterator.next()).world);
            lowestRow = coordinates.y < lowestRow ? coordinates.y : lowestRow;
        }
        puzzlePlacement.rowOffset = lowestRow;
        puzzlePlacement.blockStates = puzzle2.extras;
        return puzzlePlacement;
    }

    /**
     * Adds the position of every entity in the "falling anvil" group to data.spareRows.
     * createDecorations reads that list back during loadGame.
     */
    public static void spawnFallingAnvils(PuzzleData data) {
        for (Entity anvil : (Iterable<Entity>) GameContext.entities.getGroup("falling anvil")) {
            data.spareRows.add(PhysicsMath.getDirection(anvil));
        }
    }

    // One list of sequences per cycle, 1 to totalCycles.
    private Array groupByLevel(Array allSequences) {
        Array seqLvls = new Array();
        ObjectMap map = new ObjectMap();
        for (SpawnSequence sequence : (Iterable<SpawnSequence>) allSequences) {
            // A sequence with several cycles in columns is added to each of those cycle lists.
            // Cycles outside 1 to totalCycles are dropped when the lists are copied out below.
            for (int level : sequence.columns) {
                if (!map.containsKey(Integer.valueOf(level))) {
                    map.put(Integer.valueOf(level), new Array());
                }
                Array blockGroups1 = (Array) map.get(Integer.valueOf(level));
                blockGroups1.add(sequence);
            }
        }
        for (int i = 1; i <= totalCycles; i++) {
            if (map.containsKey(Integer.valueOf(i))) {
                seqLvls.add(map.get(Integer.valueOf(i)));
            } else {
                seqLvls.add((Object) new Array());
            }
        }
        return seqLvls;
    }

    /**
     * Spawns one PositionReportComponent prefab at the x and y of each saved position in
     * spareRows. An empty list spawns nothing.
     */
    private static void createDecorations(PuzzleData data) {
        for (Vector2 coords : (Iterable<Vector2>) data.spareRows) {
            PrefabModel spawnParams = PrefabModel.obtain();
            spawnParams.x = coords.x;
            spawnParams.y = coords.y;
            PooledEntity entity = new PooledEntity(PositionReportComponent.typeName, spawnParams);
            GameContext.entities.spawn(entity);
        }
    }


    /**
     * The first call runs the full constructor, which builds every pool and resets the spawners.
     * Later calls return that same object.
     */
    public static PuzzleLevel getInstance() {
        if (instance == null) {
            instance = new PuzzleLevel();
        }
        return instance;
    }


    /**
     * Declares a win only when no entity is left in the "puzzle_block" group, sending PLAYER_WINS
     * to the receiver named by ScreenManager's simple class name. Once the end is reached, update
     * calls this on every frame, so the message goes out once the group is empty.
     */
    private static void checkPlayerWin() {
        if (GameContext.entities.getGroup("puzzle_block").size == 0) {
            GameContext.messages.send(ScreenManager.class.getSimpleName(), "PLAYER_WINS", null);
        }
    }

    /**
     * Advances the turn order and derives cycleCount from transitionCount. With the defaults,
     * cycle n begins at transition 8 + 12(n - 1): cycle 1 at transition 8, cycle 2 at 20, cycle 3
     * at 32, and cycle 20 at 236.
     */
    private void transition() {
        transitionCount += 1;
        // During warm-up, transitionCount - 8 lies between -7 and -1 and is never a multiple of
        // 12, so no cycle is counted before transition 8.
        if (cycleCount == 0 && transitionCount == startCycleFactor * 4) {
            cycleCount += 1;
        } else if ((transitionCount - startCycleFactor * 4) % cycleLength == 0) {
            cycleCount += 1;
        }
        // These instanceof tests match on the runtime class. None of the four spawner classes may
        // extend another, or an earlier branch would catch it.
        if (spawner instanceof InitSpawner) {
            spawner = secondSpawner;
        } else if (spawner instanceof SecondSpawner) {
            spawner = thirdSpawner;
        } else if (spawner instanceof ThirdSpawner) {
            spawner = passedSpawner;
        } else if (spawner instanceof BossPuzzle) {
            spawner = initialSpawner;
        }
        // When the last cycle is reached, the next spawner is not activated. update then sees the
        // end condition and only checks for a win.
        if (cycleCount < totalCycles) spawner.activate();
    }


    /**
     * Spawns one block entity for each non-empty cell of pattern, starting at grid column c and
     * just above row r, all in one colour from PuzzleColours.nextColour. Each block's
     * GravityBehavior points back at the returned Puzzle2 and is registered under makeKey(col,
     * row). If the pattern holds a boss cell, that boss gets a beam to every core cell's entity.
     */
    public final Puzzle2 spawnPattern(Puzzle pattern, int c, int r) {
        Puzzle2 puzzle = new Puzzle2();
        puzzle.layout = pattern;
        puzzle.rank = c;
        Color symphony = PuzzleColours.nextColour();
        BossComponent passedBit = null;
        // pendingChildren is a shared field, also reachable as cores, so it is emptied first.
        // Otherwise cores from an earlier pattern would also receive beams.
        pendingChildren.clear();

        int rows = pattern.blocks.length;
        // Rows are walked from the bottom of the grid upward and columns left to right.
        for (int row = rows - 1; row >= 0; row--) {
            BlockType[] colTypes = pattern.blocks[row];
            for (int col = 0; col < colTypes.length; col++) {
                BlockType blockType = colTypes[col];
                String blockWalls = pattern.blockWalls[row][col];
                // A cell of NUL or HOL with walls "0000" produces no entity and no registration;
                // every other cell spawns. pattern.blockWalls must have an entry at every
                // [row][col] of pattern.blocks.
                if (!isEmptyCell(blockType, blockWalls)) {
                    // Flips the row index into a height. For a 3-row pattern at r = 0, row 2 gets
                    // 1, row 1 gets 2 and row 0 gets 3.
                    int row_I = pattern.blocks.length + r - row;
                    PrefabModel spawnParams = PrefabModel.obtain();
                    spawnParams.properties.put("BlockType", blockType);
                    spawnParams.properties.put("block_walls", blockWalls);
                    spawnParams.properties.put("puzzle_column", Integer.valueOf(col));
                    spawnParams.properties.put("puzzle_row", Integer.valueOf(row));
                    // x is the centre of tile column c + col, and y is the bottom of height row_I
                    // measured up from the top of the panel. For example, with tileSize 32 and c +
                    // col = 2, x = originX + 80.
                    spawnParams.x = LayoutConstants.originX + (c + col) * LayoutConstants.tileSize + LayoutConstants.tileSize / 2f;
                    spawnParams.y = LayoutConstants.originY + LayoutConstants.panelHeight + row_I * LayoutConstants.tileSize;
                    spawnParams.properties.put(PuzzleColours.puzzleColourProperty, symphony);
                    PooledEntity pooledEntity = new PooledEntity(PuzzleBlock2.class.getSimpleName(), spawnParams);
                    Entity newPuzzleBlock = GameContext.entities.spawn(pooledEntity);
                    // The PuzzleBlock2 prefab must provide a "PuzzleBlockComponent" that is a
                    // GravityBehavior, or the cast fails.
                    GravityBehavior part = (GravityBehavior) newPuzzleBlock.components.get("PuzzleBlockComponent");
                    part.target = puzzle;
                    puzzle.registerBlock(part, makeKey(col, row));
                    // If a pattern has more than one BOS cell, each one overwrites passedBit. Only
                    // the last one visited in bottom-up, left-to-right order gets the beams.
                    if (blockType.equals(BlockType.BOS)) {
                        BossComponent bosss = (BossComponent) part.objects.get(bosComponentKey);
                        passedBit = bosss;
                    } else if (blockType.equals(BlockType.COR)) {
                        // For a core cell, the block's world entity is stored rather than the
                        // component, because that entity is what addBeam receives below.
                        pendingChildren.add(((BlockPart) part.objects.get(corComponentKey)).world);
                    }
                }
            }
        }
        // Beams are added after the whole grid has spawned, so a core in any row is linked whether
        // it was visited before or after the boss.
        if (passedBit != null) {
            System.out.printf("Adding children");
            for (Entity planet : (Iterable<Entity>) pendingChildren) {
                passedBit.addBeam(planet);
            }
        }
        // The puzzle stays tracked here until removePuzzle or reset drops it.
        blocks.add(puzzle);
        return puzzle;
    }

    /**
     * Only an NUL or HOL type with walls exactly "0000" counts as empty; a HOL with any non-zero
     * wall digit still spawns. block_walls must not be null.
     */
    final boolean isEmptyCell(BlockType type, String block_walls) {
        return (type == BlockType.NUL || type == BlockType.HOL) && block_walls.equals(emptyWalls);
    }

    /**
     * Returning false keeps this task running for as long as it is scheduled.
     */
    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object getPayload() {
        return null;
    }

    /**
     * Per-frame step. First, the unlock state machine can halt spawning: in WAITING, reaching
     * cycle 5 either opens the unlock dialog (RESOLVING) or goes straight to EXECUTE, and in both
     * states the method returns before any spawning. A saved session sets PASSED, which skips that
     * whole block on later frames. Next, the end is tested by mode. At the end only checkPlayerWin
     * runs; otherwise the current spawner updates, and a finished spawner triggers transition.
     */
    @Override
    public final void update() {
        boolean end = false;

        if (!state.equals(PuzzleState.PASSED)) {
            //check for game states and queue up the appropriate state.
            if (SaveManager.hasSession()) {
                state = PuzzleState.PASSED;
            } else {
                switch (state) {
                    case WAITING:
                        // Tested by equality while cycleCount sits at 5. A chapter-2 start
                        // fast-forwards to cycle 5, so its first update already meets this check.
                        if (cycleCount == 5) {
                            // While the dialog is open, state stays RESOLVING and update returns
                            // early. onDismiss later moves the state to PASSED or EXECUTE.
                            if (SaveManager.isFish()) {
                                state = PuzzleState.RESOLVING;
                                UnlockDialog.getInstance().show(DisplayMode.FIRST, this);
                            } else {
                                state = PuzzleState.EXECUTE;
                            }
                        }
                        break;
                    case EXECUTE:
                        // The screen change is requested on every update that finds EXECUTE, since
                        // nothing here moves the state on. Chapter 1 ends this way at cycle 5.
                        // Outside chapter mode no spawning happens in EXECUTE, and GAME_OVER is
                        // requested once no puzzle_block entity remains.
                        if (gameMode.equals(GameMode.CHAPTER)) {
                            ScreenManager.instance.requestTransition(ScreenState.PLAYER_WINS, null);
                        } else if (GameContext.entities.getGroup("puzzle_block").size == 0) {
                            ScreenManager.instance.requestTransition(ScreenState.GAME_OVER, null);
                        }
                        break;
                    default:
                        break;
                }
            }
            if (state.equals(PuzzleState.EXECUTE) || state.equals(PuzzleState.RESOLVING)) {
                return;
            }
        }

        // A non-chapter game ends at totalCycles. In chapter mode, chapters 1 to 4 end after 5,
        // 10, 15 and 20 cycles, so with their start points each chapter spans five cycles.
        if (!gameMode.equals(GameMode.CHAPTER)) {
            if (cycleCount >= totalCycles) end = true;
        } else {
            switch (chapterLevel) {
                case 1:
                    if (cycleCount >= 5) end = true;
                    break;
                case 2:
                    if (cycleCount >= 10) end = true;
                    break;
                case 3:
                    if (cycleCount >= 15) end = true;
                    break;
                case 4:
                    if (cycleCount >= 20) end = true;
                    break;
                // Chapter numbers outside 1 to 4 never set end here.
                default:
                    break;
            }
        }
        if (end) {
            checkPlayerWin();
        } else {
            spawner.update();
            if (spawner.isFinished()) {
                transition();
            }
        }
    }


    /**
     * Starts a fresh game from the new-game screen's settings map: reset first, then read the
     * mode. A chapter is entered by replaying transitions up to the cycle where it starts: 5 for
     * chapter 2, 10 for chapter 3 and 15 for chapter 4, while chapter 1 starts at 0. The map must
     * hold the mode key, and the chapter key when the mode is CHAPTER, or the cast or the equals
     * call fails.
     */
    public final void startGame(ObjectMap saved) {
        reset();
        gameMode = (GameMode) saved.get(NewGameScreen.gameModeKey);

        if (gameMode.equals(GameMode.CHAPTER)) {
            chapterLevel = (Integer) saved.get(NewGameScreen.chapterKey);
            switch (chapterLevel) {
                case 2:
                    runTransitions(5);
                    break;
                case 3:
                    runTransitions(10);
                    break;
                case 4:
                    runTransitions(15);
                    break;
                default:
                    break;
            }
        }
        // When BuildConfig.enabled is set, play is fast-forwarded further to
        // BuildConfig.targetLevel cycles, after any chapter skip.
        if (BuildConfig.enabled) {
            runTransitions(BuildConfig.targetLevel);
        }
    }

    /**
     * Restores a saved game. After reset, transitions are replayed with start, as in
     * runTransitions, until transitionCount equals data.startRow, so the turn order and cycleCount
     * land where they were saved. For example, startRow 20 gives cycle 2 with InitSpawner current
     * again, since 20 is a multiple of 4. Score, lives and the glow button are then restored from
     * the save.
     */
    public final void loadGame(PuzzleData data) {
        reset();
        gameMode = data.config;
        int targetCount = data.startRow;
        // Counts transitions rather than cycles, so a save taken partway through a cycle resumes
        // at the same spawner.
        while (transitionCount < targetCount) {
            if (cycleCount >= totalCycles) {
                checkPlayerWin();
                break;
            }
            spawner.start();
            if (spawner.isFinished()) {
                transition();
            }
        }
        // The chapter number comes from data.bossIndex and is set only after the replay.
        chapterLevel = data.bossIndex;
        String.format("LOADING. Transitions: %s | CurrentSpawner : %s", "" + transitionCount, "" + spawner);
        // Only the spawner that is current after the replay receives the saved puzzle data.
        spawner.loadPuzzle(data);
        // Respawns a marker at each position that spawnFallingAnvils recorded when the save was
        // made.
        createDecorations(data);
        ScoreManager.getInstance().setScore(data.startDepth);
        LifeManager.getInstance().restart(data.scale);
        GlowButton.instance.setActive(data.repeating);
    }

    /**
     * Removes the puzzle from the blocks set without touching its block entities.
     */
    public final void removePuzzle(Puzzle2 puzzle){
        blocks.remove(puzzle);
    }

    /**
     * Delegates to removePuzzle with no other effect.
     */
    public final void removeBlock(Puzzle2 puzzle) {
        removePuzzle(puzzle);
    }

    /**
     * Starts a new game, as startGame does.
     */
    public final void loadState(ObjectMap saved) {
        startGame(saved);
    }

    /**
     * Restores a saved game, as loadGame does.
     */
    public final void applySave(PuzzleData data) {
        loadGame(data);
    }

    /**
     * Called when the unlock dialog opened by update closes. It moves state out of RESOLVING so
     * that the next update no longer stalls there.
     */
    @Override
    public final void onDismiss() {
        updateState();
    }

    /**
     * With a saved session the state becomes PASSED, which turns off the unlock checks until the
     * next reset. Without a session it becomes EXECUTE.
     */
    public final void updateState() {
        if (SaveManager.hasSession()) {
            this.state = PuzzleState.PASSED;
        } else {
            this.state = PuzzleState.EXECUTE;
        }
    }

    /**
     * Returns everything to the start of a game. Both counters go to 0, state to WAITING, the
     * tracked puzzles are dropped, and every spawner is cleared before InitSpawner is made current
     * and activated. All four spawners must already exist, which is why the constructor calls this
     * last.
     */
    public final void reset(){
        cycleCount = 0;
        transitionCount = 0;
        state = PuzzleState.WAITING;
        blocks.clear();
        initialSpawner.clear();
        secondSpawner.clear();
        passedSpawner.clear();
        thirdSpawner.clear();
        spawner = initialSpawner;
        spawner.activate();
    }
}
