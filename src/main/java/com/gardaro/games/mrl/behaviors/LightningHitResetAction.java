/*
 * Clears the pending hit of the owner's LightningHitHandler on every update and on any message. If
 * this runs before the handler's update, the queued hit is dropped.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public final class LightningHitResetAction extends ComponentBase {

	@Override
	public final void update() {
		LightningHitHandler handler = (LightningHitHandler) owner.components.get("LightningHitHandler");
		handler.hitPending = false;
	}

	@Override
	public final void handle(PrefabModel message) {
		LightningHitHandler handler = (LightningHitHandler) owner.components.get("LightningHitHandler");
		handler.hitPending = false;
	}

	@Override
	public final Object copy() {
		return new LightningHitResetAction();
	}
}
