/*
 * Draws the segments of one lightning bolt and ends its scene when the fade timeline reports back.
 * Lightning.spawn fills bolts and the tint, and this class draws in update.
 */
package com.gardaro.games.mrl.effects2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.utils.Array;
import com.gardaro.core.GameContext;
import com.gardaro.b.render.Renderable;

public final class LightningRenderer extends Renderable implements TweenCallback {

	Array<LightningBolt> bolts = new Array<>();


	@Override
	public void update() {
		applyTint(GameContext.rendering.batch);
		for (LightningBolt bolt : bolts) {
			// Draws a 1×1 region scaled to the bolt's thickness × length about its middle, rotated
			// angle − 90 so that the texture's vertical axis follows the segment.
			GameContext.rendering.batch.draw(bolt.middleTexture, bolt.normal.x, bolt.normal.y, 0.5f, 0.5f, 1f, 1f, bolt.scale, bolt.length, bolt.angle - 90);
			// The start cap is turned a further 180° so it faces away from the segment; the end
			// cap uses the plain angle.
			GameContext.rendering.batch.draw(bolt.leftTexture, bolt.fork.x, bolt.fork.y, 0.5f, 0.5f, 1f, 1f, bolt.scale, bolt.halfWidth, bolt.angle - 90 + 180);
			GameContext.rendering.batch.draw(bolt.leftTexture, bolt.forkTarget.x, bolt.forkTarget.y, 0.5f, 0.5f, 1f, 1f, bolt.scale, bolt.halfWidth, bolt.angle - 90);
		}
		restoreTint(GameContext.rendering.batch);
	}

	@Override
	public void draw() {

	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {

		// Ignores the event type. Bolts go back to the pool only when Lightning.spawn finds this
		// renderer again.
		sceneContext.destroy();
	}
}
