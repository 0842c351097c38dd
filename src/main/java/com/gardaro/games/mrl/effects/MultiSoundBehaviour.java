/*
 * Health listener that plays each name in sounds, in array order, on every hit or trigger, with no
 * once-only guard.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.games.mrl.prefabs.BeamType;

public final class MultiSoundBehaviour extends HealthListenerBehaviour {


    public String[] sounds;

    @Override
    public final void onHit(int currentHealth, BeamType beamType) {
        onTriggered();
    }

    @Override
    final public boolean isDone() {
        return false;
    }

    @Override
    public final Object copy() {
        MultiSoundBehaviour resetSound = new MultiSoundBehaviour();
        // The copy shares this array rather than cloning it.
        resetSound.sounds = this.sounds;
        return resetSound;
    }

    @Override
    public final void onTriggered() {
        for (String sound : sounds) {
            world.sounds.play(sound);
        }
    }
}
