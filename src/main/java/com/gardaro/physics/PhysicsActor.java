/*
 * Ties a Box2D body to a name-keyed map of ColourHolder handlers. dispose removes each handler's
 * tint and then destroys the body in the shared physics world.
 */
package com.gardaro.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectMap.Values;
import com.gardaro.core.GameContext;
import com.gardaro.b.k.colour.ColourHolder;

public final class PhysicsActor implements Disposable {
    public Body body;
    public float elapsed;
    public ObjectMap handlers = new ObjectMap();
    Array activeHandlers = new Array();
    public Array pending = new Array();

    public final Array collectHandlers(){
        // The same activeHandlers array is cleared and refilled on each call, so a returned array
        // changes at the next call and should not be kept.
        activeHandlers.clear();
        Values iter = handlers.values();
        while (iter.hasNext())activeHandlers.add(iter.next());
        return activeHandlers;
    }

    public final ColourHolder getHandler(String name) {
        return (ColourHolder) handlers.get(name);
    }

    @Override
    public final void dispose() {
        for(ColourHolder handler: (Iterable<ColourHolder>) handlers.values()){
            handler.tint.remove();
        }
        if (body != null) GameContext.physics.getWorld().destroyBody(body);
    }
}
