package com.gardaro.games.mrl.models.puzzles.layouts2;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.SequenceBuilder;
import com.gardaro.games.mrl.models.puzzles.SpawnSequence;

/**
 * The game's data for this layout did not come with it: in its plainest working form it is one
 * sequence of a single core block with no walls.
 */
public class SingleLayout extends SequenceBuilder {

    Puzzle corePattern;

    public SingleLayout() {
        corePattern = new Puzzle();
        corePattern.blocks = new BlockType[][]{{BlockType.COR}};
        corePattern.blockWalls = new String[][]{{"0000"}};
    }

    public final void build(Array options, int... minimumDifficultyAndMaximumDifficulty) {
        SpawnSequence sequence = new SpawnSequence(this.getClass().getSimpleName() + stepCount++, minimumDifficultyAndMaximumDifficulty);
        addStep(0, 0, sequence, corePattern);
        options.add(sequence);
    }
}
