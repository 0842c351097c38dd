/*
 * Base for copyable entity components, each holding an owner entity, updated through update() and
 * receiving PrefabModel messages through handle().
 */
package com.gardaro.b.prefab.component;

import com.gardaro.core.Copyable;
import com.gardaro.core.Entity;
import com.gardaro.b.prefab.PrefabModel;

public abstract class ComponentBase implements Copyable {
	public Entity owner;

	public abstract void update();

	public void setOwner(Entity owner) {
		this.owner = owner;
	}

	public abstract void handle(PrefabModel message);
}
