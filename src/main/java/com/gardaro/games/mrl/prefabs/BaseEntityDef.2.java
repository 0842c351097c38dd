package com.gardaro.games.mrl.prefabs;

import com.gardaro.b.prefab.EntityTemplate;

/**
 * Subclasses return the template that describes one kind of entity.
 */
public abstract class BaseEntityDef {

   abstract public EntityTemplate create();

}
