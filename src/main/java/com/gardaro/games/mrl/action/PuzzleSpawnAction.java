/*
 * Fires once: on the first collision it spawns two pooled entities from one message that carries
 * this entity's direction and puzzle colour, sends the life diamond its collision event between
 * the two spawns, then destroys this entity. copy carries over the tags but not the spawned flag,
 * so a copy can fire again.
 */
package com.gardaro.games.mrl.action;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.physics.CollisionHandler;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;
import com.gardaro.games.mrl.prefabs.LifeDiamond;
import com.gardaro.games.mrl.prefabs.LifeGain;
import com.gardaro.games.mrl.prefabs.ParticleBlastSmallPrefab;

public final class PuzzleSpawnAction extends CollisionHandler {


	boolean spawned = false;

	/**
	 * The simple class names of the two prefabs serve as the template names of the spawned
	 * entities.
	 */
	String firstBlockName = ParticleBlastSmallPrefab.class.getSimpleName();
	String secondBlockName = LifeGain.class.getSimpleName();

	@Override
	public final void onCollide(Entity thisEntity, Entity otherEntity) {
		if (!spawned) {

			// Both spawns share this one message, so they get the same x, y and colour.
			PrefabModel spawnMessage = new PrefabModel();
			Vector2 targetDirection = PhysicsMath.getDirection(thisEntity);
			spawnMessage.x = targetDirection.x;
			spawnMessage.y = targetDirection.y;
			Color objectColour = PuzzleColours.colourOf(thisEntity);
			spawnMessage.properties.put(PuzzleColours.objectColourProperty, objectColour);


			PooledEntity first = new PooledEntity(firstBlockName, spawnMessage);
			GameContext.world.spawn(first);

			// Sent with no payload, after the first spawn and before the second.
			GameContext.registry.send(LifeDiamond.lifeDiamondName, LifeDiamond.collisionEventName, null);

			PooledEntity second = new PooledEntity(secondBlockName, spawnMessage);
			GameContext.world.spawn(second);
			thisEntity.destroy();
			// Set last, so that a later collision cannot spawn the pair or send the event a second
			// time.
			spawned = true;
		}
	}

	@Override
	public final Object copy() {
		PuzzleSpawnAction copy = new PuzzleSpawnAction();
		copy.includedTags.addAll(includedTags);
		copy.excludedTags.addAll(excludedTags);
		return copy;
	}
}
