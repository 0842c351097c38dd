/*
 * Builds row sequences from three one-row layouts. The layouts share their last three cells and
 * differ only in where the MBL block sits among the first three. addStartPieces stacks the first
 * two layouts and addEndPieces stacks all three, each adding them with a falling second addStep
 * argument.
 */
package com.gardaro.games.mrl.models.puzzles.layouts2;

import static com.gardaro.games.mrl.models.puzzles.BlockType.*;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

public final class RowPieces extends SequenceBuilder {

	/**
	 * Set once in the constructor. Both builder methods reuse the same objects and differ only in
	 * the column offset and the number of layouts they add.
	 */
	Puzzle firstLayout;
	Puzzle secondLayout;
	Puzzle thirdLayout;


	public RowPieces() {
		Puzzle layout1 = new Puzzle();
		layout1.blocks = new BlockType[][]{
			{HOL, HOL, MBL, MMM, MMM, COR}
		};
		layout1.blockWalls = new String[][]{
			{"0000", "1000", "0000", "1010", "1010", "1110"}
		};
		this.firstLayout = layout1;

		Puzzle layout2 = new Puzzle();
		layout2.blocks = new BlockType[][]{
			{HOL, MBL, HOL, MMM, MMM, COR}
		};
		layout2.blockWalls = new String[][]{
			{"1000", "0000", "0000", "1010", "1010", "1110"}
		};

		this.secondLayout = layout2;

		Puzzle layout3 = new Puzzle();
		layout3.blocks = new BlockType[][]{
			{MBL, HOL, HOL, MMM, MMM, COR}
		};
		layout3.blockWalls = new String[][]{
			{"0000", "0000", "0000", "1010", "1010", "1110"}
		};
		this.thirdLayout = layout3;

	}

	public final void addStartPieces(Array idList, int... difficulties) {
		SpawnSequence seq = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, difficulties);

		// With a gridCount of 12, this is 12 / 2 - 3 = 3.
		int startCol = LayoutConstants.gridCount / 2 - 3;

		// The rows go in falling order, 3 then 2, and the steps keep that order.
		addStep(startCol, 3, seq, firstLayout);
		addStep(startCol, 2, seq, secondLayout);

		idList.add(seq);

	}

	public final void addEndPieces(Array idList, int... difficulties) {
		SpawnSequence seq = new SpawnSequence(getClass().getSimpleName() + sequenceCount++, difficulties);

		// This is one column to the right of addStartPieces' offset; with a gridCount of 12 it is
		// 4.
		int startCol = LayoutConstants.gridCount / 2 - 2;

		addStep(startCol, 3, seq, firstLayout);
		addStep(startCol, 2, seq, secondLayout);
		// The thirdLayout step is the only one addStartPieces lacks, and it continues the falling
		// order at row 1.
		addStep(startCol, 1, seq, thirdLayout);

		idList.add(seq);
	}



}
