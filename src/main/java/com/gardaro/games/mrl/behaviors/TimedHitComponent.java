/*
 * Turns per-frame beam contacts into hits at a fixed rate. applyContact records the latest amount
 * and type. updateContact runs once a frame: it starts the cooldown when contact begins and stops
 * it after a frame with no contact. It calls onTimeout each time the cooldown expires while
 * contact lasts.
 */
package com.gardaro.games.mrl.behaviors;

import com.gardaro.agent.Timer;
import com.gardaro.games.mrl.prefabs.BeamType;

public abstract class TimedHitComponent extends ContactSoundBehavior {


    protected BeamType hitType;
    private boolean hitPending = false;
    protected int hitAmount = 0;

    private boolean timerActive = false;

    protected Timer cooldown = new Timer(0.2f);

    @Override
    public final void applyContact(int amount, BeamType type) {
        hitPending = true;
        hitAmount = amount;
        // Ultimate beams hit at a faster rate
        cooldown.duration = type.equals(BeamType.ULTIMATE) ? 0.05f : 0.2f;
        hitType = type;
    }

    @Override
    public final boolean isDone() {
        return false;
    }


    @Override
    public final void updateContact() {
        if (hitPending && !timerActive) {
            timerActive = true;
            cooldown.reset();
        } else if (!hitPending && timerActive) {
            timerActive = false;
        }
        if (timerActive) {
            if (cooldown.isExpired(true)){
                onTimeout();
            }
        }
        // Cleared every frame, so contact has to be applied again each frame to keep the timer
        // running.
        hitPending = false;
    }

    public abstract void onTimeout();
}
