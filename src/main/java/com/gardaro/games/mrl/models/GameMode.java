/*
 * A fixed set of two modes; declaration order sets their ordinal values.
 */
package com.gardaro.games.mrl.models;

public enum GameMode {
    ENDURANCE,
    CHAPTER,
}
