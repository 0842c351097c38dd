package com.gardaro.core.resources.bundle;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * The fonts generated from one font file, each stored under the name of its descriptor.
 */
public class BundleDescriptor {

    public ObjectMap<String, BitmapFont> fonts = new ObjectMap<String, BitmapFont>();

    /**
     * Returns the font stored under the name, or null if the bundle has none by that name.
     */
    public BitmapFont getFont(String name) {
        return fonts.get(name);
    }
}
