/*
 * Does nothing on update and never reports done; copy returns a fresh instance.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.agent.Behavior;

public final class IdleBehavior extends Behavior {

	@Override
	public final void update() {

	}

	@Override
	public final boolean isDone() {
		return false;
	}

	@Override
	public final Object copy() {
		return new IdleBehavior();
	}
}
