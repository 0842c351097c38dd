package com.gardaro.fsm;

/**
 * This is a state that has knowledge of the StateMachine context that it lives in.
 */
public abstract class ContextualState implements Contextual {

    protected StateMachine context;

    @Override
    public final void setContext(StateMachine context) {
        this.context = context;
    }

}
