/*
 * Tutorial steps from GREETING to DONE; their ordinals follow the declaration order.
 */
package com.gardaro.games.mrl.tutorial;

public enum TutorialStep {
    GREETING,
    RIGHT_SLIDER,
    LASER,
    LEFT_SLIDER,
    STACK_OFF,
    RIGHT_HEAD,
    TOP_HEAD,
    MULTIPLIERS,
    REFLECT,
    STACK_ON,
    DONE
}
