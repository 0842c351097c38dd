/*
 * Base for playable clips. create picks SoundClip for non-streamed definitions and MusicClip for
 * streamed ones, and the caller sets path before load.
 */
package com.gardaro.audio;

import com.badlogic.gdx.audio.Sound;
import com.gardaro.physics2.RandomUtil;

import java.util.List;

public abstract class AudioClip implements Sound {
    SoundDefinition definition;
    String path;

    AudioClip(SoundDefinition definition) {
        this.definition = definition;
    }

    public static AudioClip create(SoundDefinition definition) {
        return !definition.streamed ? new SoundClip(definition) : new MusicClip(definition);
    }

    /**
     * The index is drawn by RandomUtil.randomInclusive with the last list index as bound.
     */
    static String pickRandom(List files) {
        int i = RandomUtil.randomInclusive(files.size() - 1);
        return (String) files.get(i);
    }

    public abstract void load();
}
