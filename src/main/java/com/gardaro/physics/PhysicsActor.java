package com.gardaro.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.utils.at;
import com.gardaro.core.GameContext;
import com.gardaro.b.k.colour.ColourHolder;

public final class PhysicsActor implements Disposable {
    public Body body;
    public float elapsed;
    public ao handlers = new ao();
    a_2 activeHandlers = new a_2();
    public a_2 pending = new a_2();

    /**
     * Refills and returns the same list on each call, so a list kept from an earlier call changes
     * on the next one.
     */
    public final a_2 collectHandlers(){
        activeHandlers.d();
        at iter = handlers.d();
        while (iter.hasNext())activeHandlers.a(iter.next());
        return activeHandlers;
    }

    public final ColourHolder getHandler(String name) {
        return (ColourHolder) handlers.a(name);
    }

    @Override
    public final void dispose() {
        // Every value in handlers must be a ColourHolder, because both this method and getHandler
        // cast to it.
        for(ColourHolder handler: (Iterable<ColourHolder>) handlers.d()){
            handler.paintable.dispose();
        }
        // When body is null, nothing is destroyed in the world.
        if (body != null) GameContext.instance.getWorld().destroyBody(body);
    }
}
