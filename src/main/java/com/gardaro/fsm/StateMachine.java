/*
 * Behavior that runs one state at a time, chosen from states keyed by event name. On its first
 * update it enters initialEvent, then it moves to the toEvent of the first triggered transition
 * listed under the current event before updating the current state. onStart registers the machine
 * with the world's holder for its name, and onRemoved unregisters it.
 */
package com.gardaro.fsm;

import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.fsm.state.NullState;

import java.util.HashMap;
import java.util.Map;

/**
 * State machine node
 */
public final class StateMachine extends LeafState {
    public String name;
    Enum currentEvent;
    Map<String, LeafState> states = new HashMap<>();
    public Map<String, Array<Transition>> transitionsByEvent = new HashMap<>();
    CompositeState rootState = new CompositeState();
    /**
     * Default holder, so that onRemoved can remove this machine from tag even when no name was
     * set.
     */
    public StateHolder tag = new StateHolder("NULL");

    /**
     * Starts as a NullState, so onStart and onEnd before the first transition do nothing.
     */
    LeafState currentState = new NullState();

    Enum initialEvent;

    public StateMachine() {
        this.rootState.setContext(this);
    }

    /**
     * Unlike the no-argument constructor, this one leaves rootState without a context.
     */
    public StateMachine(Enum initialEvent) {
        this.initialEvent = initialEvent;
    }

    private void transitionTo(Enum event) {
        currentState.onEnd();
        if (currentEvent != null && transitionsByEvent.containsKey(currentEvent.name())) {
            for (Transition t : transitionsByEvent.get(currentEvent.name())) {
            }
        }
        // Every event reached must have a state added through addState, otherwise currentState is
        // null and onStart throws.
        currentState = states.get(event.name());
        currentEvent = event;
        currentState.onStart();

        if (transitionsByEvent.containsKey(event.name())) {
            for (Transition t : transitionsByEvent.get(event.name())) {
                t.target = currentState;
            }
        }
    }

    @Override
    public final void update() {
        if (currentEvent == null) {
            // initialEvent must be set before the first update, because transitionTo reads its
            // name.
            transitionTo(initialEvent);
        }

        // the first triggered transition of the current event wins
        if (transitionsByEvent.containsKey(currentEvent.name())) {
            for (Transition t : transitionsByEvent.get(currentEvent.name())) {
                Enum event = null;
                if (t.isTriggered()) {
                    event = t.toEvent;
                }

                if (event != null) {
                    transitionTo(event);
                    break;
                }
            }
        }

        // Runs the state entered this tick: if IDLE's transitions to WALK and RUN report false and
        // then true, RUN's state starts and is updated in the same call.
        currentState.update();
    }

    public final void addState(Enum state, LeafState behavior) {
        states.put(state.name(), behavior);
    }

    @Override
    public final void attachWorld(Entity entity) {
        super.attachWorld(entity);
        for (LeafState b : states.values()) {
            b.attachWorld(entity);
        }
        // This sets each transition's owner entity.
        for (Array<Transition> ts : transitionsByEvent.values()) {
            for (Transition t : ts) {
                t.setWorld(entity);
            }
        }
    }

    @Override
    public final void onEnd() {
        currentState.onEnd();
    }

    @Override
    public final Object copy() {
        // The current state and event are not copied, so the copy begins at NullState and enters
        // initialEvent on its first update.
        StateMachine out = new StateMachine(this.initialEvent);
        for (Map.Entry<String, LeafState> in : this.states.entrySet()) {
            out.states.put(in.getKey(), (LeafState) in.getValue().copy());
        }
        for (Map.Entry<String, Array<Transition>> in : this.transitionsByEvent.entrySet()) {
            Array<Transition> newTrans = new Array<>();
            for (Transition t : in.getValue()) {
                newTrans.add((Transition) t.copy());
            }
            out.transitionsByEvent.put(in.getKey(), newTrans);
        }
        out.rootState = this.rootState.copyChildren();
        out.rootState.setContext(out);
        out.initialEvent = this.initialEvent;
        out.name = this.name;
        return out;
    }

    @Override
    public final void onStart() {

        if (this.name != null) {
            tag = GameContext.game.world.getOrCreate(name);
            tag.dispatch(this);
        }

        currentState.onStart();
    }

    @Override
    public final void onRemoved() {
        for (LeafState b : states.values()) {
            b.onRemoved();
        }
        tag.listeners.removeValue(this, true);
    }
}
