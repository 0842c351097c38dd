package com.gardaro.games.mrl.effects2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.utils.Array;
import com.gardaro.core.GameContext;
import com.gardaro.b.render.Renderable;

/**
 * Draws every bolt of one strike, and ends the strike when its fade timeline completes.
 */
public final class LightningRenderer extends Renderable implements TweenCallback {

	Array<LightningBolt> bolts = new Array<>();


	@Override
	public void update() {
		begin(GameContext.rendering.batch);
		for (LightningBolt bolt : bolts) {
			GameContext.rendering.batch.a(bolt.middleTexture, bolt.normal.d, bolt.normal.e, 0.5f, 0.5f, 1f, 1f, bolt.scale, bolt.length, bolt.angle - 90);
			// The first end cap gets an extra 180 degrees so the two caps face opposite ways.
			GameContext.rendering.batch.a(bolt.leftTexture, bolt.fork.d, bolt.fork.e, 0.5f, 0.5f, 1f, 1f, bolt.scale, bolt.halfWidth, bolt.angle - 90 + 180);
			GameContext.rendering.batch.a(bolt.leftTexture, bolt.forkTarget.d, bolt.forkTarget.e, 0.5f, 0.5f, 1f, 1f, bolt.scale, bolt.halfWidth, bolt.angle - 90);
		}
		end(GameContext.rendering.batch);
	}

	@Override
	protected void draw() {

	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {

		// Reached through Timeline.setCallback, which fires on completion by default.
		sceneContext.finish();
	}
}
