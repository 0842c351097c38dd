/*
 * State that does nothing on start, update, end or removal; StateMachine holds it as its current
 * state until the first transition.
 */
package com.gardaro.fsm.state;

import com.gardaro.fsm.LeafState;

/**
 * Empty state to start off with
 */
public final class NullState extends LeafState {
    @Override
    public final void update() {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final Object copy() {
        return new NullState();
    }

    @Override
    public final void onEnd() {

    }

    @Override
    public final void onRemoved() {

    }

}
