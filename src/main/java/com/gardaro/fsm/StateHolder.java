package com.gardaro.fsm;

import com.badlogic.gdx.utils.Array;

/**
 * Labelled holder of the state machines registered under that label.
 */
public final class StateHolder {

    Array<StateMachine> listeners = new Array<>();
    private String label;

    public StateHolder() {

    }

    public StateHolder(String label) {
        this.label = label;
    }

    public final void dispatch(StateMachine statemachine) {
        listeners.add(statemachine);
    }
}
