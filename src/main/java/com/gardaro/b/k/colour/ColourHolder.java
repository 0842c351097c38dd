package com.gardaro.b.k.colour;

import box2dLight.Light;
import com.badlogic.gdx.graphics.Color;
import com.gardaro.b.render.Renderable;
import com.gardaro.core.physics.colour.source.ColourSource;

public final class ColourHolder {
	public ColourSource source;
	public Color colour;
	/**
	 * The renderable whose tint this holder sets and restores.
	 */
	public Renderable sprite;
	/**
	 * The light this holder colours and switches on or off.
	 */
	public Light tint;


	public ColourHolder(ColourSource source) {
		this.source = source;
		// The source colour is copied once here, so later changes to the source are not reflected.
		colour = new Color(source.getColour());
	}

}
