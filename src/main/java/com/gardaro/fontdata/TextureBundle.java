/*
 * Pairs a texture with an array of regions; dispose releases only the texture and leaves the array
 * untouched.
 */
package com.gardaro.fontdata;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class TextureBundle implements Disposable {

    public Texture texture;
    public Array regions;

    public TextureBundle(Texture texture, Array regions) {
        this.texture = texture;
        this.regions = regions;
    }

    @Override
    public void dispose() {
        texture.dispose();
    }
}
