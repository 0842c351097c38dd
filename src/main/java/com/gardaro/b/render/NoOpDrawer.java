/*
 * Drawer that ignores the camera and draws nothing; RenderPipeline uses it as its default drawer.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.graphics.Camera;

public final class NoOpDrawer implements Drawer{
	@Override
	public final void render(Camera camera) {

	}
}
