/*
 * Contract for drawing through a given camera; NoOpDrawer draws nothing.
 */
package com.gardaro.b.render;

import com.badlogic.gdx.graphics.Camera;

public interface Drawer {
	void render(Camera camera);
}
