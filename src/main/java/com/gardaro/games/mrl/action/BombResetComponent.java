/*
 * On each update, clears the triggered flag of every BombProximityAction among the owner's
 * begin-collision handlers, so each can fire again. Messages are ignored, and copy returns a new
 * instance.
 */
package com.gardaro.games.mrl.action;

import com.gardaro.physics.CollisionHandler;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public final class BombResetComponent extends ComponentBase {
	@Override
	public final void update() {

		// owner must be set before the first update, because the handlers are read through it.
		for (CollisionHandler handler : (Iterable<CollisionHandler>) owner.agent.collisions.getBeginHandlers()) {
			if (handler instanceof BombProximityAction) {
				((BombProximityAction) handler).triggered = false;
			}
		}

	}

	@Override
	public final void handle(PrefabModel message) {

	}

	@Override
	public final Object copy() {
		return new BombResetComponent();
	}
}
