package com.gardaro.games.mrl.models.puzzles.levels;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockGroup;
import com.gardaro.games.mrl.models.puzzles.layouts.LevelGroups;

/**
 * The bonus template puzzles as a level table, as LevelGroups groups them.
 */
public final class BonusLevels {

    public Array<BlockGroup> levels() {
        return LevelGroups.createGroups();
    }
}
