/*
 * Describes a named sound: candidate files picked at random, a volume factor, a play mode that
 * controls looping, and whether it streams.
 */
package com.gardaro.audio;

import com.badlogic.gdx.graphics.g2d.Animation;

import java.util.ArrayList;
import java.util.List;

public final class SoundDefinition {
    public String name;
    public List soundNames = new ArrayList();
    public float volume = 1.0F;
    public Animation.PlayMode playMode = Animation.PlayMode.NORMAL;
    public boolean streamed = false;
}
