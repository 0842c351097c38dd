package com.gardaro.core;

import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.physics.PhysicsWorld;
import com.gardaro.b.k.colour.Paintable;

public final class PhysicsManager {
    protected PhysicsWorld state;

    public final void reset() {
        Paintable painter = state == null ? null : state.strategy;
        state = new PhysicsWorld();
        // The painter the game set (its overlay render graph) stays when a scene load makes a new world.
        if (painter != null) {
            state.strategy = painter;
        }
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

    /**
     * Steps the world once. Entities spawned meanwhile (by contact handlers) wait in spawnQueue
     * and are spawned right after the step.
     */
    public final void step(float timeStep) {
        state.stepping = true;
        state.world.step(timeStep, state.velocityIterations, state.positionIterations);
        state.stepping = false;
        for (PooledEntity queued : (Iterable<PooledEntity>) state.spawnQueue) {
            GameContext.context.spawn(queued);
        }
        state.spawnQueue.clear();
    }

    public final void markDirty() {
        state.dirty = true;
    }
}
