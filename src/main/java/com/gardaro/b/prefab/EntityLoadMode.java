package com.gardaro.b.prefab;

/**
 * How EntityLoader joins its own parts to the loaded template (EntityLoader.version).
 */
public final class EntityLoadMode {
    public static final int APPEND = 1;
    public static final int REPLACE = 2;
}
