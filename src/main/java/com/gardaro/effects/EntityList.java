/*
 * Behavior holding a set of entities. On start it registers collision handlers that are given this
 * list, and on each update it drops entities whose removed flag is set.
 */
package com.gardaro.effects;

import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.core.Entity;
import com.gardaro.agent.Behavior;
import com.gardaro.b.k.action.ReceiveAction;
import com.gardaro.b.k.action.SendToAction;

/**
 * Keeps a collection of entities and drops those that have been removed.
 */
public final class EntityList extends Behavior {

    public ObjectSet<Entity> entities = new ObjectSet<>();

    boolean dirty = false;

    @Override
    public final void update() {
        ObjectSet.ObjectSetIterator<Entity> it = entities.iterator();
        while (it.hasNext()) {
            // Removing through the iterator keeps the walk over the set valid while the set
            // changes.
            if (it.next().removed) {
                it.remove();
            }
        }
    }

    @Override
    public final boolean isComposite() {
        return false;
    }

    @Override
    public final Object copy() {
        // The copy starts with an empty set, so collected entities are not carried over.
        return new EntityList();
    }

    @Override
    public final void onStart() {
        this.dirty = true;
        this.agent.collisions.addBeginHandler(new SendToAction(this));
        this.agent.collisions.addPreHandler(new ReceiveAction(this));
    }
}
