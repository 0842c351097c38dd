/*
 * Flashes the world's LightBlastLight once. The first update tints it with the world's puzzle
 * colour, switches it on and restarts a 0.3-second timer. A later update after that timer expires
 * switches it off. Clearing initialized, as LightBlastResetAction does, makes the next update
 * flash again.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.graphics.Color;
import com.gardaro.agent.Behavior;
import com.gardaro.agent.Timer;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;

import box2dLight.Light;

public final class LightBlastBehavior extends Behavior {

	public Timer blastTimer;
	boolean initialized = false;
	boolean blasting = false;

	public LightBlastBehavior() {
		blastTimer = new Timer(0.3f);
	}

	@Override
	public final void update() {
		if (!initialized) {
			Color colour = PuzzleColours.colourOf(world);
			Light blastLight = world.physics.getHandler("LightBlastLight").tint;
			blastLight.setColor(colour);
			blastLight.setActive(true);
			blastTimer.reset();
			initialized = true;
			blasting = true;
		} else if (blasting && blastTimer.isExpired(false)) {
			Light blastLight = world.physics.getHandler("LightBlastLight").tint;
			blastLight.setActive(false);
			blasting = false;
		}
	}

	@Override
	public final boolean isDone() {
		return false;
	}

	@Override
	public final Object copy() {
		LightBlastBehavior blastBehavior = new LightBlastBehavior();
		// Copies the blast length so that a changed duration carries over to the copy.
		blastBehavior.blastTimer.duration = this.blastTimer.duration;
		return blastBehavior;
	}
}
