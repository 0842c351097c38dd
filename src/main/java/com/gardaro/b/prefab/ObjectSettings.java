package com.gardaro.b.prefab;

import com.badlogic.gdx.graphics.Color;
import com.gardaro.core.physics.colour.source.ColourSource;

/**
 * Shared defaults: draw order 20, a grey tint at 0.3 alpha, and scale 2.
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
