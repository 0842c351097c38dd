package com.gardaro.fsm;

import com.gardaro.core.Entity;
import com.gardaro.agent.Behavior;

/**
 * Base class for the states a StateMachine switches between.
 */
public abstract class LeafState extends Behavior {

    @Override
    public void attachWorld(Entity entity) {
        super.attachWorld(entity);
    }

    @Override
    public final boolean isComposite() {
        return false;
    }
}
