package com.gardaro.fsm;

import com.gardaro.core.Copyable;
import com.gardaro.core.Entity;

/**
 * Edge of a StateMachine, leading from one event to another once triggered.
 */
public abstract class Transition implements Copyable {
    public LeafState target;
    public Enum fromEvent;
    public Enum toEvent;
    protected Entity owner;

    public Transition() {

    }

    public Transition(Enum fromEvent, Enum toEvent) {
        this.fromEvent = fromEvent;
        this.toEvent = toEvent;
    }

    final public void setWorld(Entity owner) {
        this.owner = owner;
    }

    public abstract boolean isTriggered();
}
