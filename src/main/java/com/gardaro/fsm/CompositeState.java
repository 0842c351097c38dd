/*
 * Groups contextual states by name under one StateMachine: setContext passes the machine to every
 * child, and copy deep copies each child under the same key.
 */
package com.gardaro.fsm;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * A named group of contextual states that share one StateMachine context.
 */
public final class CompositeState implements Contextual {

    StateMachine context;

    ObjectMap<String, ContextualState> children = new ObjectMap<>();

    public CompositeState() {
    }

    public final CompositeState copyChildren() {
        CompositeState out = new CompositeState();
        for (ObjectMap.Entry<String, ContextualState> child : this.children) {
            ContextualState copy = (ContextualState) child.value.copy();
            out.children.put(child.key, copy);
            if (out.context != null) {
                copy.setContext(out.context);
            }
        }
        // The copy is returned without a context, so callers must call setContext on it, as
        // StateMachine.copy does.
        return out;
    }

    @Override
    public final void setContext(StateMachine context) {
        this.context = context;
        for (Contextual state : children.values()) {
            state.setContext(context);
        }
    }

    @Override
    public final Object copy() {
        return copyChildren();
    }

}
