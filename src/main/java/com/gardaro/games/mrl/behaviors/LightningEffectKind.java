package com.gardaro.games.mrl.behaviors;

/**
 * Which input a LightningEffectBehavior freezes when a lightning ball hits its entity.
 */
public enum LightningEffectKind {
    LASER,LEFT_MIRROR,RIGHT_MIRROR
}
