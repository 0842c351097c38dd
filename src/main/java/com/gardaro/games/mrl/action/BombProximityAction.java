/*
 * Fires at most once per trigger: on a collision where the bomb's direction y is below
 * LayoutConstants.bottomY, it sets triggered and updates the bomb's Health component, and later
 * collisions are ignored until triggered is cleared.
 */
package com.gardaro.games.mrl.action;

import com.gardaro.core.Entity;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.physics.CollisionHandler;
import com.gardaro.games.mrl.effects.HealthComponent;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class BombProximityAction extends CollisionHandler {

	boolean triggered = false;

	public BombProximityAction() {
		this.excludeTag("bomb_bullet");
	}

	@Override
	public final void onCollide(Entity bomb, Entity otherEntity) {
		if (!triggered) {
			// Collisions with y at or above bottomY leave the action untriggered, so a later
			// collision can still fire it.
			boolean withinProximity = PhysicsMath.getDirection(bomb).y < LayoutConstants.bottomY;
			if (withinProximity) {
				triggered = true;
				((HealthComponent) bomb.components.get("Health")).update();
			}
		}

	}

	@Override
	public final Object copy() {
		BombProximityAction copy = new BombProximityAction();
		// The copy shares the original's tag collections, so a tag change on one shows in the
		// other. triggered is not copied, so the copy starts untriggered.
		copy.excludedTags = this.excludedTags;
		copy.includedTags = this.includedTags;
		return copy;
	}
}
