/*
 * Damages a rod on a deferred basis. onHit acts only when called with a null source and when the y
 * of the world's direction is below LayoutConstants.bottomY, and then it marks a hit pending. The
 * next update runs the Health component's update once and clears the flag. onEffect stores the
 * given block side on the dbhs LightningCaster.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.effects.HealthComponent;
import com.gardaro.games.mrl.effects.LightningCaster;
import com.gardaro.games.mrl.prefabs.BlockSide;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class LightningHitHandler extends LightningHitHandlerBase {


	boolean hitPending = false;

	@Override
	public final void update() {
		if (hitPending) {
			HealthComponent h = (HealthComponent) world.components.get("Health");
			h.update();
		}
		// Cleared on every update, so each pending hit runs Health at most once.
		hitPending = false;
	}

	@Override
	public final void onHit(LightningBallBehavior source) {
		if (source != null) {
			return;
		}

		Vector2 direction = PhysicsMath.getDirection(world);

		if (direction.y < LayoutConstants.bottomY) {
			hitPending = true;
		}
	}

	@Override
	public final void onEffect(BlockSide side) {

		LightningCaster lightningCaster = (LightningCaster) world.components.get("dbhs");
		lightningCaster.sourceSide = side;
	}

	@Override
	public final boolean isDone() {
		return false;
	}

	@Override
	public final Object copy() {
		return new LightningHitHandler();
	}

	@Override
	public final boolean isTrigger() {
		return true;
	}

	@Override
	public final boolean isPersistent() {
		return true;
	}
}
