/*
 * Box2D raycast callback that finds the nearest persistent lightning-rod handler along a ray and
 * stores it in the owning LightningCaster.
 */
package com.gardaro.games.mrl.effects;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import com.gardaro.agent.Agent;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.behaviors.LightningHitHandlerBase;

public final class LightningRayCallback implements RayCastCallback {

	final LightningCaster owner;
	Vector2 hitPoint;

	public LightningRayCallback(LightningCaster owner) {
		this.owner = owner;
	}

	@Override
	public final float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) {
		Agent hitAgent = (Agent) fixture.getUserData();
		if (hitAgent.world.equals(owner.world)){
			// Returning 1 lets the ray run its full length, so every fixture gets reported; the
			// caster's own fixtures are simply skipped.
			return 1;
		}
		if (hitAgent.hasProperty("Lightning_Rod")) {

			Vector2 otherPoint = owner.obtainVector();
			otherPoint.set(point);
			float distance = otherPoint.sub(hitPoint).len();
			LightningHitHandlerBase hitHandler = (LightningHitHandlerBase) hitAgent.world.agent.findBehavior
					("LightningHitHandler");
			if (hitHandler.isPersistent()) {

				// Box2D reports fixtures in no set order, so the nearest is kept by comparison:
				// contacts 5 and 2 units away leave the one at 2.
				if (distance < owner.nearestDistance) {
					owner.nearestHandler = hitHandler;
					owner.nearestDistance = distance;
					if (owner.nearestHandler.isTrigger()) {
						// Trigger handlers are struck at their entity's position rather than at
						// the fixture contact.
						PhysicsMath.getPosition(owner.nearestHandler.world, owner.hitPoint);
					} else {
						owner.hitPoint.set(point);
					}
				}
			}

		}
		return 1;
	}
}
