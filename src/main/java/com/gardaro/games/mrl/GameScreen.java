/*
 * A behavior that registers itself with the registry when built and switches between two beam
 * objects in the scene. save reacts only to the laser gun's expired and trigger messages and
 * ignores its data map; getSnapshot returns a one-entry list holding LaserGun.NAME. isDone never
 * reports completion, and copy returns this same instance.
 */
package com.gardaro.games.mrl;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.registry.Saveable;
import com.gardaro.b.render.AnimatedSprite;
import com.gardaro.games.mrl.behaviors.LaserGun;

public final class GameScreen extends Behavior implements Saveable {
	public GameScreen() {
		// Every new instance registers itself with the registry.
		GameContext.registry.register(this);
	}

	/**
	 * Exactly one of the two beams is left active. The ultimate beam is restarted only when it is
	 * switched on, so each trigger plays it from its start.
	 */
	private void applyBeamMode(boolean ultimateOn) {
		AnimatedSprite ultimateBeam = (AnimatedSprite) world.scene.find("ULTIMATE_BEAM");
		ultimateBeam.setActive(ultimateOn);
		if (ultimateOn) {
			ultimateBeam.restart();
		}
		world.scene.find("NORMAL_BEAM").setActive(!ultimateOn);
	}

	@Override
	public final void update() {}

	@Override
	public final void save(String message, ObjectMap data) {
		if (message.equals(LaserGun.EXPIRED_EVENT)) {
			applyBeamMode(false);
		}
		if (message.equals(LaserGun.TRIGGER_EVENT)) {
			applyBeamMode(true);
		}
	}

	@Override
	public final Array getSnapshot() {
		Array names = new Array();
		names.add(LaserGun.NAME);
		return names;
	}

	@Override
	public final boolean isDone() {
		return false;
	}

	@Override
	public final Object copy() {
		return this;
	}
}
