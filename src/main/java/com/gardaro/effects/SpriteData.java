/*
 * Describes one sprite for EffectSpawner: the prefab name and the offset added to the spawn
 * position.
 */
package com.gardaro.effects;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.b.prefab.PrefabModel;

public final class SpriteData {
    public String name;
    private PrefabModel colorData = new PrefabModel();
    Vector2 offset = new Vector2();

    public SpriteData() {

    }
}
