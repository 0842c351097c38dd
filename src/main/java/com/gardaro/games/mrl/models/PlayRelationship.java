/*
 * A three-state setting that SaveManager stores by name, starting as UNDECIDED.
 */
package com.gardaro.games.mrl.models;

public enum PlayRelationship {
    IN,

    UNDECIDED,

    OUT
}
