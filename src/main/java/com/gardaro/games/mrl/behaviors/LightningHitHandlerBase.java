package com.gardaro.games.mrl.behaviors;

import com.gardaro.agent.Behavior;
import com.gardaro.games.mrl.prefabs.BlockSide;

/**
 * Receiver of lightning ball hits, looked up on rod entities under the key LightningHitHandler.
 */
public abstract class LightningHitHandlerBase extends Behavior {

	public abstract boolean isTrigger();

	public abstract boolean isPersistent();

	/**
	 * Called by a lightning ball for the entities in its radar.
	 *
	 * @param source the lightning ball, may be null
	 */
	public abstract void onHit(LightningBallBehavior source);

	/**
	 * Does nothing by default; subclasses override it to react to a side.
	 */
	public void onEffect(BlockSide side) {
	}
}
