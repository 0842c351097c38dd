/*
 * On any message, finds the owner's scene node named timerName and restarts it as an
 * AnimatedSprite; copies keep the same name. With the no-argument constructor the name stays null
 * until it is set.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;
import com.gardaro.b.render.AnimatedSprite;

public final class StartTimerAction extends ComponentBase {

	public String timerName;

	public StartTimerAction() {

	}

	public StartTimerAction(String timerName) {
		this.timerName = timerName;
	}

	@Override
	public final void update() {

	}

	@Override
	public final void handle(PrefabModel message) {
		AnimatedSprite anim = (AnimatedSprite) owner.scene.find(timerName);
		anim.restart();
	}

	@Override
	public final Object copy() {
		return new StartTimerAction(timerName);
	}
}
