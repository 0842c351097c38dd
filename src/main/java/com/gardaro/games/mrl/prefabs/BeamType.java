/*
 * Lists the two beam kinds, NORMAL and ULTIMATE.
 */
package com.gardaro.games.mrl.prefabs;

public enum BeamType {
    NORMAL, ULTIMATE;

}
