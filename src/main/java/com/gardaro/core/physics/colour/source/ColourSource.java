package com.gardaro.core.physics.colour.source;

import com.badlogic.gdx.graphics.Color;

/**
 * Gives the colour a ColourHolder starts from.
 */
public interface ColourSource {

    Color getColour();
}
