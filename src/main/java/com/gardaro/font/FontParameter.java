/*
 * Loader parameters listing the fonts to generate; FreeTypeFontLoader makes one font per added
 * descriptor, at that descriptor's size.
 */
package com.gardaro.font;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.resources.descriptors.FontDescriptor;

public final class FontParameter extends AssetLoaderParameters {
    Array fonts = new Array();

    public final void addFont(FontDescriptor fontDescriptor) {
        fonts.add(fontDescriptor);
    }

}
