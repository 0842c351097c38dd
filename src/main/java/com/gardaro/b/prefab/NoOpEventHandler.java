/*
 * Implements EventHandler with a handle method that does nothing.
 */
package com.gardaro.b.prefab;

import com.gardaro.core.Entity;

public final class NoOpEventHandler implements EventHandler {
    @Override
    public void handle(Entity entity, PooledEntity instance) {

    }
}
