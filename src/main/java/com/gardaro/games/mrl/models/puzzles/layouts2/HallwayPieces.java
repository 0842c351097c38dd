/*
 * Defines four hallway layouts in the constructor and offers builder methods that turn them into
 * sequences. Each method creates one SpawnSequence with the caller's difficulties, adds one or
 * more layout steps to it, and appends it to the caller's list. addWallPieces stacks the shared
 * PuzzleLibrary.layoutOne three times instead of using these fields. The other methods combine
 * mainLayout, sideLayout, lowerLayout and bridgeLayout.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleLibrary;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

public final class HallwayPieces extends SequenceBuilder {

	/**
	 * Each field is assigned once in the constructor and reused across calls. mainLayout serves
	 * both addDoorPieces and addLinkedPieces, and lowerLayout serves both addLowerPieces and
	 * addFinalPieces.
	 */
	Puzzle mainLayout;
	Puzzle sideLayout;
	Puzzle lowerLayout;
	Puzzle bridgeLayout;

	public HallwayPieces() {

		Puzzle main = new Puzzle();
		main.blocks = new BlockType[][]{
			{HOL, HOL, HOL, HOL, HOL, HOL},
			{COR, MMM, HOL, HOL, MMM, MMM},
			{MMM, MMM, STR, HOL, MMM, COR}
		};
		// Each wall grid in this class has the same rows and columns as its block grid, one
		// four-character string per cell.
		main.blockWalls = new String[][]{
			{"0000", "0000", "1000", "1000", "0000", "0000"},
			{"1001", "1000", "0000", "0000", "1000", "1100"},
			{"1011", "1010", "0000", "0000", "1010", "1110"},
		};
		this.mainLayout = main;

		Puzzle sidePiece = new Puzzle();
		sidePiece.blocks = new BlockType[][]{
			{COR, COR},
			{HOL, HOL},
			{HOL, HOL}
		};
		// These wall strings use only the characters 0 and 2, and both hole rows are filled
		// entirely with 2222.
		sidePiece.blockWalls = new String[][]{
			{"0200", "0002"},
			{"2222", "2222"},
			{"2222", "2222"}
		};
		this.sideLayout = sidePiece;


		Puzzle lowerPiece = new Puzzle();
		lowerPiece.blocks = new BlockType[][]{
			{MMM, COR, HOL, MTL, MMM, MTR},
			{MBL, MMM, MTR, HOL, MMM, MMM},
			{HOL, HOL, HOL, SBL, HOL, HOL},
			{HOL, HOL, HOL, HOL, HOL, HOL}
		};
		lowerPiece.blockWalls = new String[][]{
			{"1001", "1000", "1100", "1000", "1000", "1100"},
			{"0011", "0010", "0100", "0000", "0010", "0110"},
			{"0000", "0000", "0000", "0000", "0000", "0000"},
			{"0010", "0010", "0010", "0010", "0010", "0010"},
		};
		this.lowerLayout = lowerPiece;

		Puzzle bridgePiece = new Puzzle();
		bridgePiece.blocks = new BlockType[][]{
			{HOL, COR, HOL, HOL, COR, HOL},
			{HOL, COR, HOL, HOL, COR, HOL},
		};
		bridgePiece.blockWalls = new String[][]{
			{"0000", "0000", "2222", "2222", "0000", "0000"},
			{"0000", "0000", "2222", "2222", "0000", "0000"},
		};
		this.bridgeLayout = bridgePiece;

	}

	public final void addWallPieces(Array idList, int... difficulties) {
		// The varargs difficulties pass straight into the sequence, so a call with no values gives
		// it an empty array. The name is the class name followed by the current sequenceCount,
		// which is then incremented so the next call's name differs.
		SpawnSequence seq = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, difficulties);
		// The three steps alternate the first argument between 1, 3 and 1, while the second rises
		// through 0, 4 and 8.
		addStep(1, 0, seq, PuzzleLibrary.layoutOne);
		addStep(3, 4, seq, PuzzleLibrary.layoutOne);
		addStep(1, 8, seq, PuzzleLibrary.layoutOne);
		idList.add(seq);

	}

	public final void addDoorPieces(Array idList, int... difficulties) {
		SpawnSequence seq = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, difficulties);
		addStep(1, 0, seq, mainLayout);
		idList.add(seq);
	}

	public final void addLowerPieces(Array idList, int... difficulties) {
		SpawnSequence seq = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, difficulties);
		addStep(1, 0, seq, lowerLayout);
		idList.add(seq);
	}

	public final void addLinkedPieces(Array idList, int... difficulties) {
		SpawnSequence seq = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, difficulties);
		addStep(1, 0, seq, mainLayout);
		// sideLayout joins mainLayout in the same sequence at first argument 3 instead of 1, so
		// the door and its side pieces arrive together.
		addStep(3, 0, seq, sideLayout);
		idList.add(seq);
	}

	public final void addFinalPieces(Array idList, int... difficulties) {
		SpawnSequence seq = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, difficulties);
		// Both layouts take the same (0, 0) arguments, and the steps go in call order: lowerLayout
		// first, then bridgeLayout.
		addStep(0, 0, seq, lowerLayout);
		addStep(0, 0, seq, bridgeLayout);
		idList.add(seq);
	}


}
