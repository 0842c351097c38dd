/*
 * A Box2D query callback that adds the entity stored as user data on each reported fixture's body
 * to the owning ball's hitBodies.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.gardaro.core.Entity;

final class LightningQueryCallback implements QueryCallback {

	final LightningBallBehavior owner;

	LightningQueryCallback(LightningBallBehavior owner) {
		this.owner = owner;
	}

	@Override
	public final boolean reportFixture(Fixture fixture) {
		owner.hitBodies.add((Entity) fixture.getBody().getUserData());
		// Returning true keeps the query going, so every overlapping fixture is reported, and a
		// body with several fixtures is added once per fixture.
		return true;
	}
}
