/*
 * One-shot scheduler task for a BombBlastHandler. BombBlast clears triggered and schedules it;
 * tick updates the parent's Health component and sets triggered, after which isDone reports true.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.lifecycle.Lifecycle;
import com.gardaro.games.mrl.effects.HealthComponent;

final class BombCallback implements Lifecycle {
    final BombBlastHandler owner;
    boolean triggered;

    BombCallback(BombBlastHandler b) {
        owner = b;
        triggered = false;
    }

    @Override
    public final boolean isDone() {
        // False from scheduling until the first tick completes.
        return triggered;
    }

    @Override
    public final void onEnd() {

    }

    @Override
    public final void cancel() {

    }

    @Override
    public final Object getPayload() {
        return null;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void tick() {
        ((HealthComponent)owner.world.parent.findBehavior("Health")).update();
        triggered = true;
    }
}
