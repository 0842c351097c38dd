/*
 * On collision, appends the second entity, not the first, to the entity list passed in at
 * construction.
 */
package com.gardaro.b.k.action;

import com.gardaro.core.Entity;
import com.gardaro.effects.EntityList;
import com.gardaro.physics.CollisionHandler;

public final class SendToAction extends CollisionHandler {

	EntityList list;

	public SendToAction(EntityList list) {
		this.list = list;
	}

	@Override
	public final void onCollide(Entity a, Entity b) {
		this.list.entities.add(b);
	}

	@Override
	public final Object copy() {
		return null;
	}
}
