/*
 * Runs a one-shot destroy sequence. The first update starts a 3-second tween (type 3) on the
 * world's body toward the two LayoutConstants centre values. A later update that finds the tween
 * finished plays destroy_sound, sends DiamondBlock's destroyed event and sets finished, so every
 * update after that returns at once.
 */
package com.gardaro.games.mrl.behaviors;

import aurelienribon.tweenengine.Tween;

import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class DestroyFadeBehavior extends Behavior {


	Tween tween;
	float duration = 3;
	boolean started = false;
	boolean finished = false;

	@Override
	public final void update() {
		if (finished) {
			return;
		}
		if (!started) {
			// tween type 3 towards the two destroy target values
			tween = Tween.to(PhysicsMath.getBody(world), 3, duration)
					.target(LayoutConstants.centerY, LayoutConstants.centerX)
					.start(GameContext.tweenManager);
			started = true;
		} else if (tween.isFinished()) {
			world.audio.play("destroy_sound");
			GameContext.messageBus.send(DiamondBlock.class.getSimpleName(), DiamondBlock.destroyedEvent, null);
			finished = true;
		}
	}

	/**
	 * Stays false even after the event is sent, so the finished flag is what keeps the sequence
	 * from repeating.
	 */
	@Override
	public final boolean isDone() {
		return false;
	}

	@Override
	public final Object copy() {
		return new DestroyFadeBehavior();
	}
}
