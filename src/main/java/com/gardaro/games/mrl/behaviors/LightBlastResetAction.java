/*
 * On any message, clears initialized on the owner's LightBlastBehavior stored under
 * LightBlastComponent, so that its next update starts a new flash.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public final class LightBlastResetAction extends ComponentBase {

	@Override
	public final void update() {

	}

	@Override
	public final void handle(PrefabModel message) {
		LightBlastBehavior blast = (LightBlastBehavior) owner.components.get("LightBlastComponent");
		blast.initialized = false;
	}

	@Override
	public final Object copy() {
		return new LightBlastResetAction();
	}
}
