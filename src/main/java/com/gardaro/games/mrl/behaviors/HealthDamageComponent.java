/*
 * Applies a beam hit to the owner's health when TimedHitComponent's cooldown expires.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.games.mrl.effects.HealthComponent;
import com.gardaro.games.mrl.effects.HealthObserver;
import com.gardaro.games.mrl.prefabs.BeamType;

public final class HealthDamageComponent extends TimedHitComponent {

    @Override
    public final Object copy() {
        return new HealthDamageComponent();
    }

    @Override
    public final void onTimeout() {
        HealthComponent health = (HealthComponent) world.components.get("Health");
        int hitAmount = this.hitAmount;
        BeamType hitType = this.hitType;
        if (!health.world.removed) {
            // Lets the current health state update the component before the checks.
            health.state.update(health);
            // Listeners hear the hit only while health is full and not yet dead; dead is set
            // afterwards, so they are told only once.
            if (!health.isFull() || health.dead) return;
            for (HealthObserver listener : (Iterable<HealthObserver>) health.listeners) {
                listener.onHit(hitAmount, hitType);
            }
            health.dead = true;
        }
    }
}
