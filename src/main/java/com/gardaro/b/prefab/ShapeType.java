package com.gardaro.b.prefab;

/**
 * The shape of a fixture (EntityConfig.type).
 */
public final class ShapeType {
    public static final int BOX = 0;
    public static final int RECTANGLE = BOX;
    public static final int CIRCLE = 1;
    public static final int POLYGON = 2;
    public static final int EDGE = 3;
}
