/*
 * On each collision it handles, resets the state of whichever screen is current at that moment.
 * Its copy shares the included and excluded tag collections.
 */
package com.gardaro.b.k.action;

import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.physics.CollisionHandler;

public final class ResetStateAction extends CollisionHandler {

	@Override
	public final void onCollide(Entity a, Entity b) {
		GameContext.screens.current().getState().reset();
	}

	@Override
	public final Object copy() {
		ResetStateAction ca = new ResetStateAction();
		ca.includedTags = includedTags;
		ca.excludedTags = excludedTags;
		return ca;
	}
}
