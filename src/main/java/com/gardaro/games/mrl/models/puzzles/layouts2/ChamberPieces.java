/*
 * Builds one fixed spawn sequence from a single six-row, five-column frame layout. The constructor
 * fills the layout's block and wall grids once, and addFramePieces wraps that layout in a new
 * SpawnSequence as its only step and appends the sequence to the caller's list.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

public final class ChamberPieces extends SequenceBuilder {

	/**
	 * Every addFramePieces call passes this same Puzzle object to addStep.
	 */
	Puzzle frameLayout;

	public ChamberPieces() {
		Puzzle framePuzzle = new Puzzle();
		framePuzzle.blocks = new BlockType[][]{
				{MTL, MMM, HOL, MMM, MBR},
				{MBL, MMM, HOL, MMM, MTR},
				{MTL, MMM, HOL, MMM, MBR},
				{HOL, HOL, HOL, HOL, HOL},
				{HOL, HOL, HOL, HOL, HOL},
				{HOL, HOL, HOL, HOL, COR},
		};
		// Each cell holds a four-character wall string, and this grid matches the six-by-five
		// shape of blocks cell for cell.
		framePuzzle.blockWalls = new String[][]{
				{"1001", "1000", "1000", "1000", "1100"},
				{"0001", "0000", "0000", "0000", "0100"},
				{"0001", "0000", "0000", "0000", "0100"},
				{"0000", "0000", "0000", "0000", "0000"},
				{"0000", "0000", "0000", "0000", "0000"},
				{"0010", "1010", "1010", "1010", "1110"},
		};
		this.frameLayout = framePuzzle;
	}

	public final void addFramePieces(Array idList) {
		// The difficulties are fixed at {6, 16} rather than supplied by the caller.
		SpawnSequence frame = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, new int[]{6, 16});
		// Integer division sets the offset; with a gridCount of 12 it is 12 / 2 - 2 = 4.
		addStep(LayoutConstants.gridCount / 2 - 2, 0, frame, frameLayout);
		idList.add(frame);

	}

}
