package com.gardaro.font;

import com.gardaro.core.resources.descriptors.FontDescriptor;

public final class FontParameter extends com.badlogic.gdx.a.c {
    /**
     * Font descriptors for the loader to generate, all from one font file.
     */
    com.badlogic.gdx.utils.a_2 fonts = new com.badlogic.gdx.utils.a_2();

    public final void addFont(FontDescriptor fontDescriptor) {
        fonts.a(fontDescriptor);
    }

}
