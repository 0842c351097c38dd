package com.gardaro.games.mrl.behaviors;

/**
 * Where a LightningBallBehavior is: IDLE until its first update starts the start animation,
 * CHARGING while it plays, FIRING while the loop plays until the start delay runs out.
 */
public enum LightningState {
    IDLE,CHARGING,FIRING
}
