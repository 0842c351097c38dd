/*
 * Builds staircase sequences from seven small layouts that the constructor fills once. Each
 * builder method creates a SpawnSequence from the caller's difficulties and adds base, slope, ramp
 * and ledge steps. The second addStep argument climbs in steps of two up to 8, where every method
 * finishes with floorLayout. The methods differ in whether their column offsets come from the grid
 * centre, the grid's right side or fixed numbers.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

public final class StairPieces extends SequenceBuilder {

	/**
	 * This field is created in its initializer, which runs before the constructor body. That lets
	 * the constructor assign baseLayout.blocks directly, while the other layouts are created
	 * inside the constructor.
	 */
	Puzzle baseLayout = new Puzzle();
	Puzzle slopeLayout;
	Puzzle floorLayout;
	Puzzle ledgeLayout;
	Puzzle rampLayout;
	Puzzle rampEndLayout;
	Puzzle ledgeEndLayout;

	public StairPieces() {
		baseLayout.blocks = new BlockType[][]{
				{MTL, MMM},
				{MBL, COR},
		};
		// As in every layout here, the wall grid matches the block grid cell for cell.
		baseLayout.blockWalls = new String[][]{
				{"0000", "0200"},
				{"0000", "0220"},
		};

		slopeLayout = new Puzzle();
		slopeLayout.blocks = new BlockType[][]{
				{MMM, MTR},
				{COR, MBR},
		};
		slopeLayout.blockWalls = new String[][]{
				{"0002", "0000"},
				{"0022", "0000"},
		};

		floorLayout = new Puzzle();
		floorLayout.blocks = new BlockType[][]{
				{MMM, COR},
				{MMM, MMM},
				{MBL, MBR},
		};
		floorLayout.blockWalls = new String[][]{
				{"0000", "0000"},
				{"0000", "0000"},
				{"0000", "0000"},
		};

		ledgeLayout = new Puzzle();
		ledgeLayout.blocks = new BlockType[][]{
				{MTL, COR},
		};
		ledgeLayout.blockWalls = new String[][]{
				{"0000", "1100"},
		};

		rampLayout = new Puzzle();
		rampLayout.blocks = new BlockType[][]{
				{COR, MTR},
		};
		rampLayout.blockWalls = new String[][]{
				{"1001", "0000"},
		};

		rampEndLayout = new Puzzle();
		rampEndLayout.blocks = new BlockType[][]{
				{COR, MMM, MTR},
		};
		rampEndLayout.blockWalls = new String[][]{
				{"1001", "0000", "0000"},
		};

		ledgeEndLayout = new Puzzle();
		ledgeEndLayout.blocks = new BlockType[][]{
				{MTL, MMM, COR},
		};
		ledgeEndLayout.blockWalls = new String[][]{
				{"0000", "0000", "1100"},
		};

	}

	public final void addRisingPieces(Array idList, int... difficulties) {
		SpawnSequence seq = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, difficulties);

		// With a gridCount of 12, startCol is 3, so the first four steps use columns 4, 5, 5 and 4
		// at rows 0, 2, 4 and 6.
		int startCol = LayoutConstants.gridCount / 2 - 3;

		addStep(startCol + 1, 0, seq, baseLayout);

		addStep(startCol + 2, 2, seq, rampLayout);
		addStep(startCol + 2, 4, seq, baseLayout);
		addStep(startCol + 1, 6, seq, ledgeEndLayout);

		// The bump shifts every later offset one column right. With a gridCount of 12, the next
		// steps use columns 7, 7, 8 and 7.
		startCol += 1;

		addStep(startCol + 3, 4, seq, slopeLayout);
		addStep(startCol + 3, 2, seq, ledgeLayout);
		addStep(startCol + 4, 0, seq, slopeLayout);
		addStep(startCol + 3, 6, seq, rampEndLayout);

		// The floor offset comes straight from gridCount / 2 rather than from startCol, so the
		// bump above does not move it.
		addStep(LayoutConstants.gridCount / 2, 8, seq, floorLayout);

		idList.add(seq);

	}

	public final void addDescendingPieces(Array idList, int... difficulties) {
		SpawnSequence seq = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, difficulties);

		// This offset counts from the grid's right side, and the next steps move one column left
		// every two rows. With a gridCount of 12, the columns are 9, 8, 8, 7 and 7.
		int startCol = LayoutConstants.gridCount - 3;

		addStep(startCol, 0, seq, slopeLayout);

		addStep(startCol - 1, 2, seq, ledgeLayout);
		addStep(startCol - 1, 4, seq, slopeLayout);
		addStep(startCol - 2, 6, seq, ledgeLayout);

		addStep(startCol - 2, 8, seq, floorLayout);

		idList.add(seq);

	}

	public final void addShortPieces(Array idList, int... difficulties) {
		SpawnSequence seq = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, difficulties);

		// Only fixed column numbers are used here, so the placement does not change with
		// gridCount.
		addStep(1, 0, seq, baseLayout);

		addStep(2, 2, seq, rampLayout);
		addStep(2, 4, seq, baseLayout);

		addStep(3, 6, seq, rampLayout);
		addStep(3, 8, seq, floorLayout);


		idList.add(seq);
	}

	public final void addCentralPieces(Array idList, int... difficulties) {
		SpawnSequence seq = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, difficulties);

		// Unlike addRisingPieces, this method never changes startCol. With a gridCount of 12, the
		// columns are 3, 4, 6 and 7.
		int startCol = LayoutConstants.gridCount / 2 - 3;
		addStep(startCol + 0, 0, seq, baseLayout);

		addStep(startCol + 1, 4, seq, baseLayout);

		addStep(startCol + 3, 4, seq, slopeLayout);
		addStep(startCol + 4, 0, seq, slopeLayout);

		addStep(LayoutConstants.gridCount / 2 - 1, 8, seq, floorLayout);

		idList.add(seq);
	}

	public final void addNarrowPieces(Array idList, int... difficulties) {
		SpawnSequence seq = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, difficulties);

		int startCol = LayoutConstants.gridCount - 3;

		// This is the same right-side anchor as addDescendingPieces but without the ledge steps,
		// leaving one slope every four rows.
		addStep(startCol + 0, 0, seq, slopeLayout);

		addStep(startCol - 1, 4, seq, slopeLayout);

		addStep(startCol - 2, 8, seq, floorLayout);

		idList.add(seq);
	}

	public final void addEdgePieces(Array idList, int... difficulties) {
		SpawnSequence seq = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, difficulties);

		// These are the fixed columns of addShortPieces with the ramp steps removed.
		addStep(1, 0, seq, baseLayout);
		addStep(2, 4, seq, baseLayout);
		addStep(3, 8, seq, floorLayout);

		idList.add(seq);
	}

}
