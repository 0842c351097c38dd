package com.gardaro.b.prefab;

import com.badlogic.gdx.graphics.Color;
import com.gardaro.core.physics.colour.source.ColourSource;

/**
 * A light's settings. Shared defaults: 20 rays (zOrder), a grey tint at 0.3 alpha, and a reach
 * (scale) of 2.
 */
public abstract class ObjectSettings implements ColourSource {
	public String name;
	public int zOrder = 20;
	public Color tint = new Color(0.3f,0.3f,0.3f, 0.3f);

	public float scale = 2;

	/**
	 * The light's colour: its tint.
	 */
	@Override
	public Color getColour() {
		return tint;
	}
}
