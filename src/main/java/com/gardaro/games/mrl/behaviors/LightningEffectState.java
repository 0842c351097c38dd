package com.gardaro.games.mrl.behaviors;

/**
 * Where a LightningEffectBehavior's freeze effect is: IDLE with nothing shown, START when a freeze
 * begins, STARTING while the start animation plays, FROZEN until the freeze runs out, ENDING while
 * the end particles play.
 */
public enum LightningEffectState {
    IDLE,START,STARTING,FROZEN,ENDING
}
