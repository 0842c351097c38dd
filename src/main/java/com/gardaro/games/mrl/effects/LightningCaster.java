/*
 * Casts lightning from the entity's position along each side its block type allows, except
 * sourceSide, once per trigger. Each ray is a Box2D raycast, and its LightningRayCallback writes
 * the nearest persistent handler and the hit point back into this caster's fields. The struck
 * handler is told which side was hit and a flash is drawn to the hit point. Then a LightningBall
 * is spawned there, or a trigger handler's onHit runs instead. Vectors are reused through a pool
 * shared with the callback.
 */
package com.gardaro.games.mrl.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.games.mrl.EntityTags;
import com.gardaro.games.mrl.behaviors.LightningHitHandlerBase;
import com.gardaro.games.mrl.effects2.Lightning;
import com.gardaro.games.mrl.prefabs.BlockSide;
import com.gardaro.games.mrl.prefabs.LightningBall;
import com.gardaro.games.mrl.prefabs.LightningBlock;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;

public final class LightningCaster extends OneShotBehaviour {

	static Color flashColor = new Color(1, 0.1f, 0.9f, 1);

	/**
	 * Side excluded from casting; null casts every allowed side, and ResetLightningAction sets it
	 * back to null.
	 */
	public BlockSide sourceSide;
	float nearestDistance;
	LightningHitHandlerBase nearestHandler;

	ObjectSet<BlockSide> sides = new ObjectSet();
	/**
	 * Each direction is scaled to LayoutConstants.rightX, so a ray reaches exactly that far from
	 * its start.
	 */
	Vector2 downDir = new Vector2(0, -1).scl(LayoutConstants.rightX);
	Vector2 upDir = new Vector2(0, 1).scl(LayoutConstants.rightX);
	Vector2 leftDir = new Vector2(-1, 0).scl(LayoutConstants.rightX);
	Vector2 rightDir = new Vector2(1, 0).scl(LayoutConstants.rightX);
	Vector2 hitPoint = new Vector2();
	LightningRayCallback rayCallback = new LightningRayCallback(this);

	Array<Vector2> vectorPool = new Array<Vector2>();

	@Override
	public final Object copy() {
		return new LightningCaster();
	}

	// Reuses a pooled vector, reset to zero, when one is available.
	final Vector2 obtainVector() {
		if (vectorPool.size > 0) {
			return vectorPool.pop().set(0, 0);
		} else {
			return new Vector2();
		}
	}

	private void freeVector(Vector2 vector) {
		vectorPool.add(vector);
	}

	@Override
	protected final void onTrigger() {

		Vector2 startPoint = obtainVector();
		PhysicsMath.getPosition(world, startPoint);

		// sides is a reused field, so it must be cleared here; otherwise sides from an earlier
		// trigger would still cast.
		sides.clear();
        LightningBlock.addSides((BlockType) world.agent.getProperty(EntityTags.freezeBlockTag), sides);

		if (sides.contains(BlockSide.BOTTOM) && !isSideSource(BlockSide.BOTTOM)) {
			// The struck side is the opposite one: a ray cast downward hits the target's TOP.
			castRay(downDir, startPoint, BlockSide.TOP);
		}
		if (sides.contains(BlockSide.TOP) && !isSideSource(BlockSide.TOP)) {
			castRay(upDir, startPoint, BlockSide.BOTTOM);
		}
		if (sides.contains(BlockSide.LEFT) && !isSideSource(BlockSide.LEFT)) {
			castRay(leftDir, startPoint, BlockSide.RIGHT);
		}
		if (sides.contains(BlockSide.RIGHT) && !isSideSource(BlockSide.RIGHT)) {
			castRay(rightDir, startPoint, BlockSide.LEFT);
		}
		freeVector(startPoint);
	}

	private void castRay(Vector2 rayDirection, Vector2 rayStart, BlockSide strikedSide) {
		Vector2 strikePoint = obtainVector();
		// The ray ends at the start plus the scaled direction; for example, a start of (2, 3) with
		// rightX 1.5 going down ends at (2, 1.5).
		strikePoint.set(rayStart).add(rayDirection);
		// Reset before each ray so that a handler found by an earlier ray is not reused.
		nearestDistance = Float.MAX_VALUE;
		nearestHandler = null;
		// The callback measures its distances from this start point.
		rayCallback.hitPoint = rayStart;
		GameContext.physics.getWorld().rayCast(rayCallback, rayStart, strikePoint);
		if (nearestHandler == null) {
			freeVector(strikePoint);
			return;
		}
		nearestHandler.onEffect(strikedSide);
		for (int i = 0; i <= 0; i++) {
			Lightning.spawn(rayStart.x,rayStart.y,hitPoint.x,hitPoint.y,flashColor,1,LayoutConstants.margin*3,4, RenderGraphScreen.renderGraphName2);
		}

		if (!nearestHandler.isTrigger()) {
			PooledEntity poolP = PooledEntity.obtain();
			PrefabModel entityModel = PrefabModel.obtain();

			entityModel.x = hitPoint.x;
			entityModel.y = hitPoint.y;
			poolP.setup(LightningBall.class.getSimpleName(), entityModel);

			GameContext.instance.spawn(poolP);
		} else {
			nearestHandler.onHit(null);
		}
		freeVector(strikePoint);
	}

	private boolean isSideSource(BlockSide side) {
		if (sourceSide == null) {
			return false;
		} else {
			return side.equals(sourceSide);
		}
	}

	@Override
	public final Behavior create() {
		return new LightningCaster();
	}

}
