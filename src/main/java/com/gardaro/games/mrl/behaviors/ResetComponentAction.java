package com.gardaro.games.mrl.behaviors;

import com.gardaro.core.agent.effects.TimerComponent;
import com.gardaro.core.prefab.Message;
import com.gardaro.b.prefab.component.ComponentBase;

/**
 * Resets the component registered under its class name.
 */
public final class ResetComponentAction extends ComponentBase {


	@Override
	public final void update() {

	}

	@Override
	public final void handle(Message message) {
		// Looks up TimerComponent's simple name, so only a component under that key is reset;
		// another type there fails the cast.
		TimerComponent anim = (TimerComponent) GameWorld.components.get(TimerComponent.class.getSimpleName());
		anim.reset();
	}

	@Override
	public final Object copy() {
		return new ResetComponentAction();
	}
}
