/*
 * Puts the owner's LightningBallBehavior back to its start: inactive, with a fresh delay timer and
 * IDLE state. Both update and handle do this, so the reset happens on every update as well as on
 * any message.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public final class LightningBallResetAction extends ComponentBase {


	@Override
	public final void update() {
		LightningBallBehavior lightning = (LightningBallBehavior) owner.components.get(LightningBallBehavior.componentName);
		lightning.active = false;
		lightning.delayTimer.reset();
		lightning.state = LightningState.IDLE;
	}

	@Override
	public final void handle(PrefabModel message) {
		LightningBallBehavior lightning = (LightningBallBehavior) owner.components.get(LightningBallBehavior.componentName);
		lightning.active = false;
		lightning.delayTimer.reset();
		lightning.state = LightningState.IDLE;
	}

	@Override
	public final Object copy() {
		return new LightningBallResetAction();
	}
}
