/*
 * One-shot behaviour that, on its first hit or trigger, finishes the game state's messages and
 * spawns a pooled LightBlastBlueprint entity at the entity's position. Two flags gate it:
 * triggered in OneShotBehaviour and started here. ResetSpawnOnStartAction clears started on update
 * and triggered on a signal.
 */
package com.gardaro.games.mrl.effects;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.games.mrl.prefabs.LightBlastBlueprint;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpawnOnStart extends OneShotBehaviour {

    private static Logger log = LoggerFactory.getLogger(SpawnOnStart.class);

    static String entityName = LightBlastBlueprint.class.getSimpleName();

    boolean started = false;

    /**
     * Reused for every spawn, so no vector is allocated per trigger.
     */
    Vector2 spawnPoint = new Vector2();

    @Override
    protected final void onTrigger() {
        // A hit also arrives here through the default applyHit, so hits and triggers share this
        // guard.
        if (!started) {
            started = true;
            // The level's post-renderer (the screen shake) is started, then the spawn point is
            // read.
            GameContext.instance.getState().getMessages().finish();
            PhysicsMath.getPosition(world, spawnPoint);
            PrefabModel entityModel = PrefabModel.obtain();

            entityModel.x = spawnPoint.x;
            entityModel.y = spawnPoint.y;

            PooledEntity poolP = PooledEntity.obtain();
            poolP.setup(entityName, entityModel);

            GameContext.instance.spawn(poolP);
        }
    }

    @Override
    public final Behavior create() {
        return new SpawnOnStart();
    }

    @Override
    public final Object copy() {
        return new SpawnOnStart();
    }

}
