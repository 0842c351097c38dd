/*
 * Uses TimedHitComponent's hit timing but does nothing when the cooldown expires.
 */
package com.gardaro.games.mrl.behaviors;

public final class EmptyHitComponent extends TimedHitComponent {

    @Override
    public final Object copy() {
        return new EmptyHitComponent();
    }

    @Override
    public final void onTimeout() {

    }
}
