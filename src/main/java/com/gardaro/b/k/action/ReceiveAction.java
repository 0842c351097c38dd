/*
 * On collision, removes the second entity from the entity list passed in at construction;
 * SendToAction adds to such a list.
 */
package com.gardaro.b.k.action;

import com.gardaro.core.Entity;
import com.gardaro.effects.EntityList;
import com.gardaro.physics.CollisionHandler;

public final class ReceiveAction extends CollisionHandler {

	EntityList list;

	public ReceiveAction(EntityList list) {
		this.list = list;
	}

	@Override
	public final void onCollide(Entity a, Entity b) {
		list.entities.remove(b);
	}

	@Override
	public final Object copy() {
		return null;
	}

}
