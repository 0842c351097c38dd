/*
 * Signal handler that clears spawned on the LightBlastSpawner found under
 * "LightBlastHealthSubscriber", so its next hit or trigger spawns the blast prefabs again.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public final class ResetLightBlastAction extends ComponentBase {
    @Override
    public final void update() {

    }

    @Override
    public final void handle(PrefabModel signal) {
        LightBlastSpawner lightBlastSpawner = (LightBlastSpawner) owner.agent.findBehavior("LightBlastHealthSubscriber");
        lightBlastSpawner.spawned = false;
    }

    @Override
    public final Object copy() {
        return new ResetLightBlastAction();
    }
}
