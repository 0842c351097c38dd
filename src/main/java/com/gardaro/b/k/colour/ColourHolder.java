package com.gardaro.b.k.colour;

import com.badlogic.gdx.graphics.Color;
import com.gardaro.core.physics.colour.source.ColourSource;

public final class ColourHolder {
	public ColourSource source;
	public Color colour;


	public ColourHolder(ColourSource source) {
		this.source = source;
		// The source colour is copied once here, so later changes to the source are not reflected.
		colour = new Color(source.getColour());
	}

}
