/*
 * Signal handler that clears triggered on the KilledSoundBehaviour under "dbhs", so its next hit
 * or trigger plays the sound and reports the core again.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public final class ResetKillTimerAction extends ComponentBase {
    @Override
    public final void update() {

    }

    @Override
    public final void handle(PrefabModel signal) {
        KilledSoundBehaviour behaviour = (KilledSoundBehaviour) owner.agent.findBehavior("dbhs");
        behaviour.triggered = false;
    }

    @Override
    public final Object copy() {
        return new ResetKillTimerAction();
    }
}
