/*
 * Renderer whose finish and render do nothing; RenderPipeline uses it as its default pre- and
 * post-renderer.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.graphics.Camera;

public final class NoOpRenderer implements Renderer{
	@Override
	public final void finish() {

	}

	@Override
	public final void render(Camera camera) {

	}
}
