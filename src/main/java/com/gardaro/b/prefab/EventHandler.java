/*
 * Declares a callback taking an Entity and a PooledEntity.
 */
package com.gardaro.b.prefab;

import com.gardaro.core.Entity;

public interface EventHandler {
    void handle(Entity entity, PooledEntity instance);

}
