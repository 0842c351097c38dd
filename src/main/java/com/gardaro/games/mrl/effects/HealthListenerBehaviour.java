/*
 * Base for behaviours that subscribe to their entity's Health component, which calls onTriggered
 * on every listener when it fills.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.core.Entity;
import com.gardaro.agent.Behavior;

public abstract class HealthListenerBehaviour extends Behavior implements HealthObserver {
    @Override
    final public void update() {

    }

    @Override
    public void attachWorld(Entity world) {
        super.attachWorld(world);
        HealthComponent health = (HealthComponent) world.agent.findBehavior("Health");
        // Each attach adds another entry, so a behaviour attached twice is notified twice.
        health.listeners.add(this);
    }
}
