/*
 * Health listener that, on a hit or a trigger, spawns one pooled entity for each prefab name in
 * names, tinted with the entity's puzzle colour. Each spawn gets a fresh pooled PrefabModel and
 * PooledEntity, which are handed to the game context. The spawned flag gates the whole loop, and
 * ResetLightBlastAction clears it.
 */
package com.gardaro.games.mrl.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.GameContext;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.games.mrl.prefabs.BeamType;
import com.gardaro.games.mrl.prefabs.ParticleBlastSmallPrefab;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;

public final class LightBlastSpawner extends HealthListenerBehaviour {

    boolean spawned = false;

    /**
     * Defaults to a single ParticleBlastSmallPrefab entry; copies share this array.
     */
    public String[] names = {ParticleBlastSmallPrefab.class.getSimpleName()};

    @Override
    public final void onHit(int currentHealth, BeamType beamType) {
        onTriggered();
    }

    @Override
    final public boolean isDone() {
        return false;
    }

    @Override
    public final Object copy() {
        LightBlastSpawner spawner = new LightBlastSpawner();
        spawner.names = this.names;
        return spawner;
    }

    @Override
    public final void onTriggered() {
        if (!spawned) {

            for (String name : names) {

                PrefabModel model = PrefabModel.obtain();
                // The model's x and y take the vector that PhysicsMath.getDirection returns for
                // this entity.
                Vector2 direction = PhysicsMath.getDirection(world);
                model.x = direction.x;
                model.y = direction.y;

                Color colour = PuzzleColours.colourOf(world);
                model.properties.put(PuzzleColours.objectColourProperty, colour);

                PooledEntity poolP = PooledEntity.obtain();
                poolP.setup(name, model);

                GameContext.instance.spawn(poolP);
            }
        }
    }

}
