/*
 * Stands in for the CollisionDispatcher of an entity's agent: setOwner looks up
 * owner.agent.collisions, and every other method forwards to it, including equals, hashCode and
 * toString. Handlers added through the proxy therefore land in the delegate's lists, and the begin
 * count comes from the delegate.
 */
package com.gardaro.physics;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Entity;

public final class CollisionDispatcherProxy extends CollisionDispatcher {
    /**
     * Null until setOwner runs, so any forwarding call made before that throws
     * NullPointerException.
     */
    private CollisionDispatcher delegate;

    @Override
    public final Array getBeginHandlers() {
        return delegate.getBeginHandlers();
    }

    @Override
    public final void addBeginHandler(CollisionHandler beginHandler) {
        delegate.addBeginHandler(beginHandler);
    }

    @Override
    public final void setOwner(Entity owner) {
        // The delegate is read once here; if owner.agent.collisions is later replaced, the proxy
        // keeps forwarding to the dispatcher it read.
        delegate = owner.agent.collisions;
        // Stored locally too, but forwarded events reach handlers with the delegate's own owner
        // field.
        this.owner = owner;
    }

    @Override
    public final void onBeginContact(Entity collided, Fixture otherShape, Contact contact, Fixture eventShape) {
        delegate.onBeginContact(collided, otherShape, contact, eventShape);
    }

    @Override
    public final int getBeginCount() {
        return delegate.getBeginCount();
    }

    @Override
    public final void addEndHandler(CollisionHandler endHandler) {
        delegate.addEndHandler(endHandler);
    }

    @Override
    public final void onEndContact(Entity collided, Fixture otherShape, Contact contact, Fixture eventShape) {
        delegate.onEndContact(collided, otherShape, contact, eventShape);
    }

    @Override
    public final void addPreHandler(CollisionHandler handler) {
        delegate.addPreHandler(handler);
    }

    @Override
    public final void onPreContact(Entity collided, Fixture otherShape, Contact contact, Fixture eventShape) {
        delegate.onPreContact(collided, otherShape, contact, eventShape);
    }

    @Override
    public final void deactivate() {
        delegate.deactivate();
    }

    @Override
    public final void activate() {
        delegate.activate();
    }

    @Override
    public final boolean equals(Object obj) {
        return delegate.equals(obj);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
