/*
 * Re-arms SpawnOnStart in two steps: each update clears started, and the inherited handler clears
 * triggered when a signal arrives.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.b.prefab.component.ComponentBase;

public final class ResetSpawnOnStartAction extends ResetBehaviourAction {
    @Override
    public final void update() {
        // This works because SpawnOnStart is a OneShotBehaviour, which is the type the inherited
        // handler casts to.
        SpawnOnStart spawnOnStart = (SpawnOnStart) owner.agent.findBehavior("dbhs");
        spawnOnStart.started = false;
    }

    @Override
    public final ComponentBase create() {
        return new ResetSpawnOnStartAction();
    }

    @Override
    public final Object copy() {
        return new ResetSpawnOnStartAction();
    }
}
