/*
 * Builds the Box2D world with zero gravity and body sleeping off, hooks ContactDispatcher in as
 * its contact listener, and creates the box2dLights RayHandler over it. dispose releases the world
 * and then the light handler.
 */
package com.gardaro.physics;

import box2dLight.RayHandler;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Array;
import com.gardaro.b.k.colour.NoOpPaintable;
import com.gardaro.b.k.colour.Paintable;

public final class PhysicsWorld implements Disposable {
    public World world;
    public RayHandler simulation;
    public Paintable strategy;
    public Array listeners = new Array();

    public int velocityIterations = 10;
    public int positionIterations = 20;
    public boolean sleepEnabled = false;
    public boolean warmStarting = false;
    /** True while the world steps: entities spawned then wait in spawnQueue. */
    public boolean stepping;
    public boolean dirty;
    public Array spawnQueue = new Array();


    public PhysicsWorld() {
        this.world = new World(Vector2.Zero, false);
        this.world.setContactListener(new ContactDispatcher());
        // These two RayHandler settings are static, so they apply to every RayHandler and are set
        // before this one is built.
        RayHandler.setGammaCorrection(true);
        RayHandler.useDiffuseLight(true);
        this.simulation = new RayHandler(this.world);
        this.simulation.setBlurNum(3);

        this.strategy = new NoOpPaintable();
    }

    @Override
    public final void dispose() {
        world.dispose();
        simulation.dispose();
    }
}
