package com.gardaro.games.mrl.models.puzzles.levels;

import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.puzzles.BlockGroup;
import com.gardaro.games.mrl.models.puzzles.layouts.RotationLevels;

/**
 * The small mirrored layouts: each of RotationLevels' pieces comes with its mirror image, so the
 * table is the one RotationLevels builds.
 */
public final class SymmetryLevels {

    public Array<BlockGroup> levels() {
        return RotationLevels.createRotations();
    }
}
