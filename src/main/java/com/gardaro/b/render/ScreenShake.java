/*
 * Camera shake: finish sets intensity to 1, and each later render moves the camera by a random
 * offset within plus or minus the current intensity on x and y.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;
import com.gardaro.core.GameContext;

public final class ScreenShake implements Renderer {

	private double intensity = 0f;
	boolean stopped = false;

	@Override
	public final void finish() {
		intensity = 1f;
	}

	@Override
	public final void render(Camera camera) {
		if (stopped || camera == null) {
			return;
		}
		if (intensity == 0f) {
			return;
		}
		// Decays by step / 0.2 per call: with a step of 0.05 it is 0.75 after the first call, and
		// the fourth call brings it to 0.
		intensity = Math.max(intensity - GameContext.time.getStep() / 0.20000000298023224d * 1.0f, 0.0f);
		double cI = intensity;
		double dx = ((double) ((float) Math.random() * 2.0F) - 1.0f) * cI;
		double dy = ((double) ((float) Math.random() * 2.0F) - 1.0f) * cI;
		Vector3 trans = new Vector3((float) dx, (float) dy, 0f);
		camera.position.add(trans);
	}
}
