package com.gardaro.fontdata;

import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.utils.j;

/**
 * Pairs a texture with its regions; dispose releases only the texture.
 */
public class TextureBundle implements j {

    public r texture;
    public com.badlogic.gdx.utils.a_2 regions;

    public TextureBundle(r texture, com.badlogic.gdx.utils.a_2 regions) {
        this.texture = texture;
        this.regions = regions;
    }

    @Override
    public void dispose() {
        texture.dispose();
    }
}
