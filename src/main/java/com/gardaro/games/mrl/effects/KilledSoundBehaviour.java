/*
 * One-shot behaviour that plays "killed_sound" and reports a destroyed core to the level context's
 * target, passing its configured damage and the hit's damage (0 when triggered).
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.agent.Behavior;
import com.gardaro.games.mrl.prefabs.BeamType;

public final class KilledSoundBehaviour extends OneShotBehaviour {
    /**
     * Read only at construction, so changing it later does not affect existing instances.
     */
    public static int defaultDamage = 10;
    public int damage = defaultDamage;

    @Override
    protected final void applyHit(int damage, BeamType beamType) {
        world.sounds.play("killed_sound");
        level.context.target.onCoreDestroyed(world, this.damage, damage);
    }

    @Override
    protected final void onTrigger() {
        world.sounds.play("killed_sound");
        level.context.target.onCoreDestroyed(world, this.damage, 0);
    }

    @Override
    public final Behavior create() {
        // Carries the configured damage over, so copies keep a non-default value.
        KilledSoundBehaviour behaviour = new KilledSoundBehaviour();
        behaviour.damage = damage;
        return behaviour;
    }

    @Override
    public final Object copy() {
        return create();
    }
}
