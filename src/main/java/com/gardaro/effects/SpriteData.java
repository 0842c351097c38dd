package com.gardaro.effects;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.prefab.Message;

public final class SpriteData {
    public String name;
    private Message colorData = new Message();
    Vector2 offset = new Vector2();

    public SpriteData() {

    }
}
