package com.gardaro.b.prefab;

import com.badlogic.gdx.graphics.Color;

/**
 * Shared defaults: draw order 20, a grey tint at 0.3 alpha, and scale 2.
 */
public abstract class ObjectSettings {
	public String name;
	public int zOrder = 20;
	public Color tint = new Color(0.3f,0.3f,0.3f, 0.3f);

	public float scale = 2;
}
