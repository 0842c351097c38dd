/*
 * Signal handler that re-arms the entity's Health component: zeroing counter and clearing dead
 * lets its next update notify the listeners again.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public class HealthResetAction extends ComponentBase {

    @Override
    final public void update() {

    }
    @Override
    public void handle(PrefabModel signal) {
        // The cast requires the behavior found under "Health" to be a HealthComponent.
        HealthComponent healthComponent = (HealthComponent) owner.agent.findBehavior("Health");
        healthComponent.counter = 0;
        healthComponent.dead = false;
    }

    public ComponentBase create() {
        return new HealthResetAction();
    }

    @Override
    public Object copy() {
        return create();
    }
}
