package com.gardaro.games.mrl.scene;

import com.gardaro.b.prefab.SceneLoader;
import com.gardaro.core.GameWorld;

/**
 * Loads the level's WorldContext into the game world that game.GameScreen runs.
 */
public final class PuzzleSceneLoader extends SceneLoader {

    public PuzzleSceneLoader(GameWorld world) {
        super(world);
    }
}
