/*
 * Callbacks that listeners of a Health component receive for hits and triggers.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.games.mrl.prefabs.BeamType;

public interface HealthObserver {

    void onHit(int currentHealth, BeamType beamType);

    void onTriggered();

}
