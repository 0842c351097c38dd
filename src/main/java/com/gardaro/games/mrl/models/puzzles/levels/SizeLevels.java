package com.gardaro.games.mrl.models.puzzles.levels;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockGroup;
import com.gardaro.games.mrl.models.puzzles.layouts.BasicPuzzles;

/**
 * The one-row, three-cell layouts that BasicPuzzles builds, as a level table.
 */
public final class SizeLevels {

    public Array<BlockGroup> levels() {
        return new BasicPuzzles().createPuzzles();
    }
}
