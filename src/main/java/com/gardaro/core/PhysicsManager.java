package com.gardaro.core;

import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.gardaro.physics.PhysicsWorld;
import com.gardaro.b.k.colour.Paintable;

public final class PhysicsManager {
    protected PhysicsWorld state;

    public final void reset() {
        state = new PhysicsWorld();
    }

    /**
     * Sets the contact listener of the physics world.
     *
     * @param strategy the listener to use
     */
    public final void setContactListener(Paintable strategy) {
        state.strategy = strategy;
    }

    public final World getWorld() {
        return state.world;
    }

    public final boolean isRunning() {
        return state.stepping;
    }

    public final Box2DDebugRenderer getStepMode() {
        return GameContext.renderer.renderer.debugRenderer;
    }

    public final void markDirty() {
        state.dirty = true;
    }
}
