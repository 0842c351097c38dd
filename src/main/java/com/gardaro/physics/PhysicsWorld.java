package com.gardaro.physics;

import a.h;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.a_2;
import com.gardaro.b.k.colour.NoOpPaintable;
import com.gardaro.b.k.colour.Paintable;

public final class PhysicsWorld implements Disposable {
    public World world;
    public h simulation;
    public Paintable strategy;
    public a_2 listeners = new a_2();

    public int velocityIterations = 10;
    public int positionIterations = 20;
    public boolean sleepEnabled = false;
    public boolean warmStarting = false;


    public PhysicsWorld() {
        this.world = new World(Vector2.c);
        // Set before any body can exist, so every contact in this world reaches the dispatcher.
        this.world.setContactListener(new ContactDispatcher());
        h.a();
        h.b();
        this.simulation = new h(this.world);
        this.simulation.q = 3;

        // The default paintable is a no-op until replaced.
        this.strategy = new NoOpPaintable();
    }

    @Override
    public final void dispose() {
        world.dispose();
        simulation.dispose();
    }
}
