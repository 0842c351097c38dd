/*
 * Sets the world's body velocity on each update to a gravity vector that is shared by all
 * instances and changed by the static setters. It also keeps BlockPart objects by key. applyToAll
 * and refreshAll pass the target Puzzle2 to each of those parts.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.agent.Behavior;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.Puzzle2;

public final class GravityBehavior extends Behavior {


	public static void setGravityScale(float scale) {
		// Scales by tile size; for example, scale 2 gives a velocity of (0, -2 × tileSize).
		gravity.set(0, -scale * LayoutConstants.tileSize);
	}

	public static void resetGravity() {
		gravity.set(0, 0);
	}

	public static void useDefaultGravity() {
		gravity.set(0, -.5f * LayoutConstants.tileSize);
	}

	/**
	 * Static, so a setter call changes the velocity of every GravityBehavior at its next update.
	 */
	static Vector2 gravity = new Vector2(0, -.5f * LayoutConstants.tileSize);

	public Puzzle2 target;
	public String name;

	public ObjectMap objects = new ObjectMap();
	/**
	 * The same parts by key, as the spawners name them.
	 */
	public ObjectMap components = objects;

	@Override
	public final void update() {
		// Sets the velocity instead of adding to it, so each update overwrites any other velocity
		// and the body falls at a constant rate.
		PhysicsMath.getBody(world).setLinearVelocity(gravity);
	}


	/**
	 * A repeated key replaces the earlier part in the map, but the earlier part keeps its key
	 * field.
	 */
	public final void register(BlockPart o, String key) {
		objects.put(key, o);
		o.key = key;
	}

	public final void applyToAll(boolean on) {
		for (Object o : objects.values()) {
			// The cast throws if something other than a BlockPart was put into objects directly.
			BlockPart e = (BlockPart) o;
			e.onPuzzleStepFlagged(target, on);
		}
	}

	@Override
	public final boolean isDone() {
		return false;
	}

	@Override
	public final Object copy() {
		return new GravityBehavior();
	}

	public final void refreshAll() {
		for (Object o : objects.values()) {
			BlockPart e = (BlockPart) o;
			e.onPuzzleStep(target);
		}
	}
}
