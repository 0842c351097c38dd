/*
 * Block part that, when attached, spawns a LifeGain entity at coordinates taken from
 * PhysicsMath.getDirection for its world. It then lets BlockPart's onAttach destroy that world.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.games.mrl.prefabs.LifeGain;
import com.gardaro.util.IdGenerator;

public class DiamondBlock extends BlockPart {

    public static String destroyedEvent = "diamond_block_destroyed";

    @Override
    public final Object copy() {
        return new DiamondBlock();
    }

    @Override
    public final Behavior newInstance() {
        return new DiamondBlock();
    }

    @Override
    public final void onAttach() {
        // Each attach spawns a new Health entity with a fresh id, before the part is destroyed in
        // super.onAttach.
        PrefabModel spawnParams = new PrefabModel();
        // The vector's x and y become the spawn position of the new entity.
        Vector2 direction = PhysicsMath.getDirection(world);
        spawnParams.x = direction.x;
        spawnParams.y = direction.y;
        // The prefab string is LifeGain's simple class name, so renaming that class changes the
        // string passed here.
        PooledEntity lifeGain = new PooledEntity(IdGenerator.next().toString(), "Health", LifeGain.class.getSimpleName(), spawnParams);
        GameContext.entities.spawn(lifeGain);
        super.onAttach();
    }

}
