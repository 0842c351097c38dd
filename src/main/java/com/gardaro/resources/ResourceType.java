/*
 * Maps each resource kind to the asset class loaded for it; GIF loads as TextureBundle, which
 * AssetServiceImpl registers a loader for.
 */
package com.gardaro.resources;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.Texture;
import com.gardaro.fontdata.TextureBundle;

public enum ResourceType {
    TEXTURE(Texture.class),
    SOUND(Sound.class),
    GIF(TextureBundle.class),
    PARTICLE(ParticleEffect.class);

    public Class assetClass;

    ResourceType(Class assetClass) {
        this.assetClass = assetClass;
    }
}
