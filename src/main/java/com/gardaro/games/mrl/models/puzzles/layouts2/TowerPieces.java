/*
 * Builds one tower sequence that alternates a left and a right three-by-three layout up four
 * levels and tops them with a one-row cap. Unlike the other builders, it creates each PuzzleStep
 * by hand and sets its column, row and puzzle fields before adding it to the sequence's
 * puzzleSteps list. This lets the cap step carry a delay.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleStep;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

public final class TowerPieces extends SequenceBuilder {

	Puzzle leftLayout;
	Puzzle rightLayout;
	Puzzle capLayout;

	public TowerPieces() {
		Puzzle leftPuzzle = new Puzzle();
		leftPuzzle.blocks = new BlockType[][]{
				{MMM, MTR, HOL},
				{MMM, HOL, COR},
				{MMM, MBR, HOL},
		};
		leftPuzzle.blockWalls = new String[][]{
				{"1000", "0000", "0000"},
				{"0000", "0200", "0200"},
				{"0010", "0000", "0000"},
		};
		leftLayout = leftPuzzle;

		Puzzle rightPiece = new Puzzle();
		rightPiece.blocks = new BlockType[][]{
				{HOL, MTL, MMM},
				{COR, HOL, MMM},
				{HOL, MBL, MMM},
		};
		rightPiece.blockWalls = new String[][]{
				{"0000", "0000", "1000"},
				{"0002", "0002", "0000"},
				{"0000", "0000", "0010"},
		};
		rightLayout = rightPiece;


		Puzzle capPiece = new Puzzle();
		capPiece.blocks = new BlockType[][]{
				{MMM, MMM, COR},
		};
		capPiece.blockWalls = new String[][]{
				{"0000", "0000", "0000"},
		};
		capLayout = capPiece;
	}

	public final void addTowerPieces(Array idList) {
		// The difficulties are fixed at {3, 11}, so callers pass only the list.
		SpawnSequence tower = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, new int[]{3, 11});

		// Column and row are set explicitly here, showing which value goes in each field.
		PuzzleStep blockStep = new PuzzleStep();
		blockStep.column = LayoutConstants.gridCount / 2 + 1;
		blockStep.row = 0;
		blockStep.puzzle = leftLayout;
		tower.puzzleSteps.add(blockStep);

		// A fresh PuzzleStep is needed for each step. Reusing the previous object would add the
		// same reference to puzzleSteps again and overwrite the earlier step's fields.
		blockStep = new PuzzleStep();
		// This works out to gridCount / 2 - 3. With a gridCount of 12, the right layout sits at
		// column 3 and the left layout at column 7.
		blockStep.column = LayoutConstants.gridCount / 2 + 1 - 4;
		blockStep.row = 2;
		blockStep.puzzle = rightLayout;
		tower.puzzleSteps.add(blockStep);

		blockStep = new PuzzleStep();
		blockStep.column = LayoutConstants.gridCount / 2 + 1;
		blockStep.row = 4;
		blockStep.puzzle = leftLayout;
		tower.puzzleSteps.add(blockStep);

		blockStep = new PuzzleStep();
		blockStep.column = LayoutConstants.gridCount / 2 + 1 - 4;
		blockStep.row = 6;
		blockStep.puzzle = rightLayout;
		tower.puzzleSteps.add(blockStep);

		blockStep = new PuzzleStep();
		blockStep.column = LayoutConstants.gridCount / 2 + 1;
		blockStep.row = 8;
		blockStep.puzzle = capLayout;
		// Only the cap sets a delay. The other steps keep whatever default PuzzleStep gives them.
		blockStep.delay = 2;
		tower.puzzleSteps.add(blockStep);
		idList.add(tower);
	}


}
