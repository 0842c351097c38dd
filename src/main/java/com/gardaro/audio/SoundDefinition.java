package com.gardaro.audio;

import java.util.ArrayList;
import java.util.List;

public final class SoundDefinition {
    public String name;
    /**
     * On each play, one of these names is picked at random.
     */
    public List soundNames = new ArrayList();
    public float volume = 1.0F;
    public com.badlogic.gdx.graphics.g2d.c playMode = com.badlogic.gdx.graphics.g2d.c.NORMAL;
    public boolean streamed = false;
}
