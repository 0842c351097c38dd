/*
 * Collision handler that hands one point to its effect spawner on each collision, after an
 * optional early exit while limited. Its copy carries the spawn settings, the tag collections and
 * a fresh list of the same sprite data.
 */
package com.gardaro.b.k.action;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.Entity;
import com.gardaro.effects.EffectSpawner;
import com.gardaro.effects.SpriteData;
import com.gardaro.physics.CollisionHandler;
import com.gardaro.physics2.PhysicsMath;

import java.util.List;

/**
 * Spawns effects at a random point between the two colliding entities, or at the origin when not ranged.
 */
public final class RandomLerpAction extends CollisionHandler {
	public EffectSpawner effectSpawner = new EffectSpawner();
	boolean ranged = false;
	float offset = 0.0f;
	float range = 0.0f;
	boolean limited = true;
	private Vector2 from = new Vector2();
	private Vector2 to = new Vector2();

	@Override
	public final void onCollide(Entity a, Entity b) {
		// While limited, spawning is skipped whenever the dispatcher's begin count is already 2 or
		// more.
		if (limited && limited && dispatcher.getBeginCount() >= 2) {
			return;
		}
		if (ranged) {
			PhysicsMath.getPosition(a, from);
			PhysicsMath.getPosition(b, to);
			// alpha falls in [offset, offset + range): offset 0.25 and range 0.5 give 0.25 to
			// 0.75, and alpha 0.5 lands on the midpoint of a and b.
			float alpha = (float) (Math.random() * range + offset);
			from.x = from.x * (1 - alpha) + to.x * (alpha);
			from.y = from.y * (1 - alpha) + to.y * (alpha);
			// from is reused on every collision, so the spawner receives the same vector object
			// each time.
			effectSpawner.spawnEffects(from);
		} else {
			effectSpawner.spawnEffects(new Vector2(0,0));
		}
	}

	@Override
	public final Object copy() {
		RandomLerpAction ca = new RandomLerpAction();
		// The copy gets a new list that holds the same SpriteData objects.
		for (SpriteData sd : (List<SpriteData>) effectSpawner.spriteData) {
			ca.effectSpawner.spriteData.add(sd);
		}
		ca.ranged = ranged;
		ca.offset = offset;
		ca.range = range;
		ca.limited = limited;
		ca.includedTags = includedTags;
		ca.excludedTags = excludedTags;
		return ca;
	}
}
