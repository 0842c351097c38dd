/*
 * Builds an EntityTemplate by deep-copying the one registered under templatePath and then merging
 * in or substituting this loader's own components, listeners and agent behaviours. The version
 * field picks the mode. APPEND adds to what the copy already has. REPLACE first ends the copy's
 * state machine and clears its named tasks, then swaps in the components and listeners outright.
 * With any other version the plain copy is returned unchanged.
 */
package com.gardaro.b.prefab;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.Assets;
import com.gardaro.agent.Agent;
import com.gardaro.agent.Behavior;
import com.gardaro.exceptions.LoadException;
import com.gardaro.lifecycle.Lifecycle;
import com.gardaro.physics2.JsonCopier;

public final class EntityLoader {

    public String templatePath;
    public ObjectMap components;
    public Array listeners;
    public Agent agent;
    public int version;

    public EntityTemplate build() {
        EntityTemplate template = null;
        try {
            template = Assets.definitions.getDefinition(templatePath);
        } catch (LoadException e) {
            // A failed load is passed on with its cause instead of copying a null template.
            throw new RuntimeException(e);
        }

        // Works on a fresh copy, so the template held by Assets.definitions is left alone.
        EntityTemplate result = (EntityTemplate) JsonCopier.deepCopy(template);

        if (version == EntityLoadMode.APPEND) {
            copyAgentState(result);
            // ObjectMap.putAll overwrites copied entries whose keys match this loader's
            // components.
            result.components.putAll(components);
            result.listeners.addAll(listeners);
        } else if (version == EntityLoadMode.REPLACE) {
            // Ending and clearing here, before copyAgentState, means the copy's named behaviours
            // afterwards come only from this loader's agent.
            result.agent.stateMachine.endAll();
            result.agent.stateMachine.namedTasks.clear();
            copyAgentState(result);
            // Assigned by reference, so the result shares these collections with this loader
            // rather than holding its own.
            result.components = components;
            result.listeners = listeners;
        }

        return result;
    }

    /**
     * Adds each pending task, then each running task, then each named task of this loader's agent
     * to the result's agent, in that order. Every element is cast to Behavior, so a Lifecycle of
     * another type throws ClassCastException.
     */
    private void copyAgentState(EntityTemplate result) {
        for (Lifecycle lifecycle : (Iterable<Lifecycle>) agent.stateMachine.pendingTasks) {
            result.agent.addBehavior((Behavior) lifecycle);
        }

        for (Lifecycle lifecycle : (Iterable<Lifecycle>) agent.stateMachine.tasks) {
            result.agent.addBehavior((Behavior) lifecycle);
        }

        for (ObjectMap.Entry lifecycle : (Iterable<ObjectMap.Entry>) agent.stateMachine.namedTasks) {
            result.agent.addNamedBehavior((String) lifecycle.key, (Behavior) lifecycle.value);
        }
    }
}
