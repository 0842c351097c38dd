/*
 * Spawns one entity per configured SpriteData, each placed at the given point plus that sprite's
 * offset; an empty list spawns nothing, and pos is only read.
 */
package com.gardaro.effects;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.GameContext;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.util.IdGenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * Spawns each configured sprite at the given position plus its offset.
 */
public class EffectSpawner {
    public List<SpriteData> spriteData = new ArrayList<>();

    public final void spawnEffects(Vector2 pos) {
        for (SpriteData data : spriteData) {
            PrefabModel m = new PrefabModel();
            m.x = pos.x + data.offset.x;
            m.y = pos.y + data.offset.y;
            // Each entity gets a fresh id, this class's name and the sprite name; pos (3,4) with
            // offset (1,-1) places the model at (4,3).
            PooledEntity poolable = new PooledEntity(
                    IdGenerator.next().toString(),
                    EffectSpawner.class.getName(),
                    data.name,
                    m);
            GameContext.game.spawn(poolable);
        }
    }

}
