package com.gardaro.effects;

import com.badlogic.gdx.math.aj;
import com.gardaro.core.prefab.Message;

public final class SpriteData {
    public String name;
    private Message colorData = new Message();
    aj offset = new aj();

    public SpriteData() {

    }
}
