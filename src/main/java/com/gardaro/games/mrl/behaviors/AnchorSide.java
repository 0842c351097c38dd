/*
 * Where a tutorial pointer anchors; STACK and MIDDLE wait for messages.
 */
package com.gardaro.games.mrl.behaviors;

public enum AnchorSide {
    LEFT,RIGHT,BOTTOM,MIDDLE,STACK
}
