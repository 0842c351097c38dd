/*
 * A static block builds six fixed puzzle patterns and collects them in the shared levels array.
 * Each pattern is wrapped in a PuzzleStep with a column and a negative row. Each Puzzle pairs a
 * blocks grid with a blockWalls grid of the same shape holding four-character strings, one per
 * block. PlayerWinsScreen spawns the whole array through ScreenManager.loadPuzzles.
 */
package com.gardaro.games.mrl.models.screens;

import static com.gardaro.games.mrl.models.puzzles.BlockType.COR;
import static com.gardaro.games.mrl.models.puzzles.BlockType.FAA;
import static com.gardaro.games.mrl.models.puzzles.BlockType.HOL;
import static com.gardaro.games.mrl.models.puzzles.BlockType.MBL;
import static com.gardaro.games.mrl.models.puzzles.BlockType.MBR;
import static com.gardaro.games.mrl.models.puzzles.BlockType.MTL;
import static com.gardaro.games.mrl.models.puzzles.BlockType.MTR;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleStep;

public final class PuzzleLevels {
    /**
     * Filled once when the class loads. Adding to it elsewhere would also change what
     * PlayerWinsScreen spawns.
     */
    public static Array levels = new Array();

    static {

        Puzzle puzzle;
        PuzzleStep puzzleStep;

        puzzle = new Puzzle();
        // The step is created before the puzzle's grids are assigned. Column 0 and row -6 are the
        // arguments that loadPuzzles passes to spawnPattern.
        puzzleStep = new PuzzleStep(puzzle, 0, -6);
        // Four rows of two cells. blockWalls below has the same 4x2 shape.
        puzzle.blocks = new BlockType[][]{
                {HOL, COR},
                {MTR, MTL},
                {COR, HOL},
                {HOL, FAA},
        };
        puzzle.blockWalls = new String[][]{
                {"0001", "0100"},
                {"0000", "0000"},
                {"0100", "0000"},
                {"0100", "0000"},
        };
        // Add order is the order loadPuzzles spawns the patterns in.
        levels.add(puzzleStep);

        puzzle = new Puzzle();
        // Single-column pattern. The first three steps share row -6 at columns 0, 3 and 5.
        puzzleStep = new PuzzleStep(puzzle, 3, -6);
        puzzle.blocks = new BlockType[][]{
                {COR},
                {FAA},
                {HOL},
                {COR},
        };
        puzzle.blockWalls = new String[][]{
                {"1101"},
                {"0101"},
                {"0101"},
                {"0111"},
        };
        levels.add(puzzleStep);

        puzzle = new Puzzle();
        puzzleStep = new PuzzleStep(puzzle, 5, -6);
        puzzle.blocks = new BlockType[][]{
                {HOL},
                {HOL},
                {FAA},
                {COR},
        };
        puzzle.blockWalls = new String[][]{
                {"0101"},
                {"0101"},
                {"0101"},
                {"0111"},
        };
        levels.add(puzzleStep);

        puzzle = new Puzzle();
        // The last three steps use row -11 at columns 1, 4 and 5.
        puzzleStep = new PuzzleStep(puzzle, 1, -11);
        puzzle.blocks = new BlockType[][]{
                {HOL, COR},
                {HOL, FAA},
                {COR, HOL},
                {MBR, MBL},
        };
        // Every left cell has "0001" and every right cell "0100" in this pattern.
        puzzle.blockWalls = new String[][]{
                {"0001", "0100"},
                {"0001", "0100"},
                {"0001", "0100"},
                {"0001", "0100"},
        };
        levels.add(puzzleStep);

        puzzle = new Puzzle();
        puzzleStep = new PuzzleStep(puzzle, 4, -11);
        puzzle.blocks = new BlockType[][]{
                {COR},
                {HOL},
                {FAA},
                {HOL},
        };
        puzzle.blockWalls = new String[][]{
                {"0001"},
                {"0001"},
                {"0001"},
                {"0001"},
        };
        levels.add(puzzleStep);

        puzzle = new Puzzle();
        puzzleStep = new PuzzleStep(puzzle, 5, -11);
        // The MTR block appears twice, in the top-left and bottom-right cells.
        puzzle.blocks = new BlockType[][]{
                {MTR, FAA},
                {COR, HOL},
                {HOL, COR},
                {HOL, MTR},
        };
        puzzle.blockWalls = new String[][]{
                {"0001", "0100"},
                {"0001", "0101"},
                {"0001", "0101"},
                {"0001", "0100"},
        };
        levels.add(puzzleStep);

    }


}
