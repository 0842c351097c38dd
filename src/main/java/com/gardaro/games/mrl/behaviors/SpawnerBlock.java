/*
 * Block part that, when attached, spawns an UltimatePowerUp entity at coordinates from
 * PhysicsMath.getDirection, then lets BlockPart's onAttach destroy its world.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.games.mrl.prefabs.UltimatePowerUp;

public final class SpawnerBlock extends BlockPart {

    @Override
    public final Object copy() {
        return new SpawnerBlock();
    }

    @Override
    public final Behavior newInstance() {
        return new SpawnerBlock();
    }

    @Override
    public final void onAttach() {
        // Each attach adds another UltimatePowerUp entity, placed from PhysicsMath.getDirection,
        // before the base destroys the part.
        PrefabModel spawnParams = new PrefabModel();
        Vector2 position = PhysicsMath.getDirection(world);
        spawnParams.x = position.x;
        spawnParams.y = position.y;
        // Uses the two-argument PooledEntity constructor with the class's simple name and no
        // generated id, unlike DiamondBlock.
        PooledEntity ultimate = new PooledEntity(UltimatePowerUp.class.getSimpleName(), spawnParams);
        GameContext.entities.spawn(ultimate);
        super.onAttach();
    }
}
