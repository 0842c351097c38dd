package com.gardaro.games.mrl.models.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.board.Board;
import com.gardaro.games.mrl.models.screens.NewGameScreen;
import java.util.Arrays;
import org.junit.Test;

/**
 * The level as PuzzleLevel builds it from the layouts, without GL: its per-cycle tables, the
 * puzzles in them with their walls and critical paths, the board the spawners place them on, and
 * the spawner ring a chapter start runs through.
 */
public class LevelTablesTest {

    /** Every cell has a type, a wall code per side (0 open, 1-3 a wall) and, if named, a path code. */
    static void assertWellFormed(String where, Puzzle puzzle) {
        where = where + " " + puzzle.name;
        int width = puzzle.blocks[0].length;
        assertEquals(where, puzzle.blocks.length, puzzle.blockWalls.length);
        assertTrue(where, puzzle.blockNames == null || puzzle.blockNames.length == puzzle.blocks.length);
        for (int row = 0; row < puzzle.blocks.length; row++) {
            assertEquals(where + " row " + row, width, puzzle.blocks[row].length);
            assertEquals(where + " walls " + row, width, puzzle.blockWalls[row].length);
            for (int column = 0; column < width; column++) {
                assertNotNull(where, puzzle.blocks[row][column]);
                assertTrue(where + " " + puzzle.blockWalls[row][column], puzzle.blockWalls[row][column].matches("[0-3]{4}"));
                if (puzzle.blockNames != null) {
                    assertTrue(where + " " + Arrays.toString(puzzle.blockNames[row]),
                            puzzle.blockNames[row].length == width && puzzle.blockNames[row][column].matches("[*0-9]{4}"));
                }
            }
        }
    }

    @Test
    public void eachCycleTableHoldsThePuzzlesNamingThatCycleWithWallsAndCriticalPathsShapedAsTheirBlocks() {
        PuzzleLevel level = PuzzleLevel.getInstance();
        int cycles = level.totalCycles;
        assertEquals(cycles, level.initialSpawner.groups.size);
        assertEquals(cycles, level.secondSpawner.groups.size);
        assertEquals(cycles, level.thirdSpawner.groups.size);
        int puzzles = 0;
        for (int cycle = 1; cycle <= cycles; cycle++) {
            for (SpawnSequence sequence : level.initialSpawner.groups.get(cycle - 1)) {
                assertTrue(sequence.name, contains(sequence.columns, cycle));
                assertFalse(sequence.name, sequence.steps.isEmpty());
                for (PuzzleStep step : (Iterable<PuzzleStep>) sequence.steps) {
                    assertWellFormed(sequence.name, step.puzzle);
                    assertTrue(sequence.name, step.column >= 0 && step.column + step.puzzle.blocks[0].length <= LayoutConstants.gridCount);
                    puzzles++;
                }
            }
            for (BlockGroup group : level.secondSpawner.groups.get(cycle - 1)) {
                assertTrue(group.name, contains(group.columns, cycle));
                assertWellFormed(group.name, group.puzzle);
                puzzles++;
            }
            for (TransitionSpec spec : level.thirdSpawner.groups.get(cycle - 1)) {
                assertTrue(contains(spec.columnIndexes, cycle));
                assertFalse(spec.puzzles.isEmpty());
                for (Puzzle puzzle : spec.puzzles) {
                    assertWellFormed("spec of cycle " + cycle, puzzle);
                    puzzles++;
                }
            }
        }
        for (SpawnSequence boss : (Iterable<SpawnSequence>) level.passedSpawner.sequences) {
            for (PuzzleStep step : (Iterable<PuzzleStep>) boss.steps) {
                assertWellFormed(boss.name, step.puzzle);
                assertTrue(boss.name, step.puzzle.countCoresAndBosses() > 0);
            }
        }
        assertTrue("" + puzzles, puzzles > 100);
        // The first cycle draws from what the layouts file under it
        assertFalse(level.initialSpawner.groups.first().isEmpty());
        assertFalse(level.secondSpawner.groups.first().isEmpty());
        // Each group of the bonus layout reaches the tables, not only its last
        for (Puzzle bonus : new Puzzle[]{BonusPuzzleTemplates.bonusPuzzle1, BonusPuzzleTemplates.bonusPuzzle3, BonusPuzzleTemplates.bonusPuzzle6}) {
            boolean drawn = false;
            for (Array<BlockGroup> table : level.secondSpawner.groups) {
                for (BlockGroup group : table) {
                    drawn |= group.puzzle == bonus;
                }
            }
            assertTrue(bonus.name, drawn);
        }
    }

    static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    static Puzzle puzzle(BlockType[][] blocks, String[][] walls, String[][] path) {
        Puzzle puzzle = new Puzzle();
        puzzle.blocks = blocks;
        puzzle.blockWalls = walls;
        puzzle.blockNames = path;
        return puzzle;
    }

    @Test
    public void theBoardKeepsEachPlacedPuzzlesCriticalPathOpenAndItsCellsItsOwn() {
        // Two puzzles of the chapter save: a bar whose only way out is to its left ("***1" on its
        // first cell), and a single core with open sides that only its walls describe.
        Puzzle bar = puzzle(new BlockType[][]{{BlockType.HRD, BlockType.HRD, BlockType.COR}},
                new String[][]{{"1010", "1010", "1110"}}, new String[][]{{"***1", "****", "****"}});
        Puzzle core = puzzle(new BlockType[][]{{BlockType.COR}}, new String[][]{{"0000"}}, null);
        Board board = new Board(5);
        board.spacing = 2;

        assertTrue(board.tryPlace(new PuzzleStep(core, 1, 0), true, false, false));
        // The bar's exit would run into the core: refused, and the cells stay free
        assertFalse(board.tryPlace(new PuzzleStep(bar, 2, 0), true, false, false));
        // One row up its exit is clear
        assertTrue(board.tryPlace(new PuzzleStep(bar, 2, 1), true, false, false));
        // Taken cells are refused, whatever the paths
        assertFalse(board.tryPlace(new PuzzleStep(core, 3, 1), true, false, false));
        assertTrue(board.tryPlace(new PuzzleStep(core, 3, 0), true, false, false));
        // An exit that leaves the board counts as open
        assertTrue(board.tryPlace(new PuzzleStep(bar, 0, 2), true, false, false));
        // A puzzle as wide as the board does not fit one column in
        assertFalse(board.tryPlace(new PuzzleStep(bar, 5, 3), true, false, false));

        board.clear();
        assertTrue(board.tryPlace(new PuzzleStep(bar, 2, 0), true, false, false));
    }

    static ObjectMap chapter(int chapter) {
        ObjectMap start = new ObjectMap();
        start.put(NewGameScreen.gameModeKey, GameMode.CHAPTER);
        start.put(NewGameScreen.chapterKey, chapter);
        return start;
    }

    @Test
    public void aChapterStartsAtItsFirstCycleWithTheSpawnerRingRunThrough() {
        PuzzleLevel level = PuzzleLevel.getInstance();
        level.startGame(chapter(1));
        assertEquals(0, level.cycleCount);
        assertEquals(0, level.transitionCount);
        assertSame(level.initialSpawner, level.spawner);

        // Chapter 3 starts at cycle 10: the first cycle is 8 transitions (two turns of the ring),
        // each later one 12
        level.startGame(chapter(3));
        assertEquals(10, level.cycleCount);
        assertEquals(8 + 12 * 9, level.transitionCount);
        assertSame(level.initialSpawner, level.spawner);
        assertEquals(3, level.chapterLevel);

        // A new game forgets the one before
        ObjectMap endurance = new ObjectMap();
        endurance.put(NewGameScreen.gameModeKey, GameMode.ENDURANCE);
        level.startGame(endurance);
        assertEquals(0, level.cycleCount);
        assertEquals(0, level.transitionCount);
        assertSame(level.initialSpawner, level.spawner);
        assertEquals(GameMode.ENDURANCE, level.gameMode);
    }

    @Test
    public void laterCyclesStillDrawTheFirstCyclesWaveAtItsHalvedShare() {
        PuzzleLevel level = PuzzleLevel.getInstance();
        level.startGame(chapter(1));
        InitSpawner waves = level.initialSpawner;
        Array<PuzzleStep> firstWave = waves.groups.first().first().steps;
        level.cycleCount = 1;
        waves.reset();
        // In the second cycle half of the draws fall to the first cycle's group
        boolean drawn = false;
        for (int i = 0; i < 64 && !drawn; i++) {
            waves.usedByGroup.clear();
            drawn = waves.nextSteps() == firstWave;
        }
        assertTrue(drawn);
        level.startGame(chapter(1));
    }
}
