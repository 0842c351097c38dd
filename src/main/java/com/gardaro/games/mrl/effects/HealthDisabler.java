/*
 * Signal handler that resets the entity's Health component the same way HealthResetAction does,
 * then switches the component's state to OFF.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public final class HealthDisabler extends HealthResetAction {

    @Override
    public final void handle(PrefabModel signal) {
        // The parent reset runs first and clears counter and dead, so the state change is the last
        // step.
        super.handle(signal);
        HealthComponent healthComponent = (HealthComponent) owner.agent.findBehavior("Health");
        healthComponent.state = HealthState.OFF;
    }

    @Override
    public final ComponentBase create() {
        return new HealthDisabler();
    }

    @Override
    public final Object copy() {
        return new HealthDisabler();
    }
}
