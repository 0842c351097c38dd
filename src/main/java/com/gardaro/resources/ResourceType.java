package com.gardaro.resources;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.k;
import com.badlogic.gdx.graphics.r;
import com.gardaro.fontdata.TextureBundle;

public enum ResourceType {
    TEXTURE(r.class),
    SOUND(Sound.class),
    GIF(TextureBundle.class),
    PARTICLE(k.class);

    public Class assetClass;

    ResourceType(Class assetClass) {
        this.assetClass = assetClass;
    }
}
