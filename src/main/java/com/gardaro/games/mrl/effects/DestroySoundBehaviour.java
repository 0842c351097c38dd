/*
 * Health listener that plays "destroy_sound" and destroys its entity on every hit or trigger; it
 * has no once-only guard, so each call plays the sound again.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.games.mrl.prefabs.BeamType;

public class DestroySoundBehaviour extends HealthListenerBehaviour {

    @Override
    final public void onHit(int damage, BeamType beamType) {
        onTriggered();
    }

    @Override
    final public boolean isDone() {
        return false;
    }

    @Override
    final public void onTriggered() {
        world.sounds.play("destroy_sound");
        world.destroy();
    }

    @Override
    final public Object copy() {
        return new DestroySoundBehaviour();
    }
}
