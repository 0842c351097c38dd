/*
 * Keeps a camera list seeded by the constructor; render(target) runs the abstract per-camera
 * render once per camera, in insertion order, and getTargets exposes the live list so more cameras
 * can be added.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.utils.Array;

public abstract class RenderPass {
	protected Array targets = new Array();

	public RenderPass(Camera target) {
		targets.add(target);
	}

	public abstract void render(Camera target, RenderTarget toRender);

	public void render(RenderTarget toRender) {
		for (Camera camera : (Iterable<Camera>) targets) {
			render(camera, toRender);
		}
	}

	public final Array getTargets() {
		return targets;
	}

}
