/*
 * On collision, resets the target's puzzle block when its world is not removed; otherwise it sends
 * a target marked as a falling anvil to its baseline. copy adds this handler's tags into the new
 * handler's own tag sets.
 */
package com.gardaro.games.mrl.action;

import com.gardaro.core.Entity;
import com.gardaro.physics.CollisionHandler;
import com.gardaro.games.mrl.behaviors.FallingAnvil;
import com.gardaro.games.mrl.behaviors.GravityBehavior;

public final class AnvilHitAction extends CollisionHandler {
	@Override
	public final void onCollide(Entity hitter, Entity target) {
		GravityBehavior puzzleBlock = (GravityBehavior) target.components.get("PuzzleBlockComponent");
		// The else branch also runs when a puzzle block exists but its world is removed. A target
		// with neither component is left unchanged.
		if (null != puzzleBlock && !puzzleBlock.world.removed) {
			puzzleBlock.target.reset();
		} else if (target.components.containsKey("falling anvil")) {
			((FallingAnvil) target.components.get(FallingAnvil.fallingAnvilName)).reachBaseline();
		}
	}

	@Override
	public final Object copy() {
		AnvilHitAction copy = new AnvilHitAction();
		copy.includedTags.addAll(includedTags);
		copy.excludedTags.addAll(excludedTags);
		return copy;
	}
}
