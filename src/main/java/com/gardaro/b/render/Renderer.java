package com.gardaro.b.render;

import com.badlogic.gdx.graphics.Camera;

/**
 * A step run before or after drawing for a camera; ScreenShake starts shaking on finish.
 */
public interface Renderer {
	void finish();

	void render(Camera camera);
}
