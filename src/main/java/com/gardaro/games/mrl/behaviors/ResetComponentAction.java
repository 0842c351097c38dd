package com.gardaro.games.mrl.behaviors;

import com.gardaro.effects.IntervalTimer;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

/**
 * Resets the component registered under its class name.
 */
public final class ResetComponentAction extends ComponentBase {


	@Override
	public final void update() {

	}

	@Override
	public final void handle(PrefabModel message) {
		// Looks up IntervalTimer's simple name, so only a component under that key is reset;
		// another type there fails the cast.
		IntervalTimer anim = (IntervalTimer) owner.components.get(IntervalTimer.class.getSimpleName());
		anim.reset();
	}

	@Override
	public final Object copy() {
		return new ResetComponentAction();
	}
}
