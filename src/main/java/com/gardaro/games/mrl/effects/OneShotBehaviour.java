/*
 * Health listener base that reacts once until re-armed: the first hit or trigger runs a subclass
 * hook, records the part with level, sets triggered and destroys the entity. Subclasses override
 * onTrigger, and also applyHit when a hit needs different handling. Reset actions clear triggered
 * to re-arm it.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.agent.Behavior;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.prefabs.BeamType;

public class OneShotBehaviour extends HealthListenerBehaviour {

    public BlockPart level;

    @Override
    public Object copy() {
        return create();
    }

    boolean triggered = false;

    @Override
    final public void onHit(int damage, BeamType beamType) {
        if (!triggered) {
            applyHit(damage, beamType);
            level.recordPart();
            triggered = true;
            world.destroy();
        }
    }

    @Override
    final public void onTriggered() {
        if (!triggered) {
            onTrigger();
            level.recordPart();
            triggered = true;
            world.destroy();
        }
    }

    protected void onTrigger() {
    }

    protected void applyHit(int damage, BeamType beamType) {
        // By default a hit behaves like a trigger.
        onTrigger();
    }

    @Override
    final public boolean isDone() {
        return false;
    }

    public Behavior create() {
        return new OneShotBehaviour();
    }
}
