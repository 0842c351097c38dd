package com.gardaro.core;

public enum EntityFlag {
    /** Set on an entity that is to be taken out of the world. */
    REMOVE
}
