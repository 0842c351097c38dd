/*
 * Holds the master volume, the mute state and the per-file cooldowns that AudioChannel consults
 * before starting a sound.
 */
package com.gardaro.audio;

import com.badlogic.gdx.utils.ObjectMap;

public final class SoundController {

    ObjectMap cooldowns = new ObjectMap();

    public float volume = .2f;
    boolean muted = false;


    /**
     * Registering a name again replaces its cooldown; names never registered are not throttled.
     */
    public final void registerSounds(String... soundNames) {
        // All given sounds share one cooldown.
        PlaybackCooldown cd = new PlaybackCooldown(this);
        for (String soundName : soundNames) {
            cooldowns.put(soundName, cd);
        }
    }

}
