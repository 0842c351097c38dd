/*
 * Holds four public floats giving minimum and maximum x and y values.
 */
package com.gardaro.assets;

public final class Bounds {
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;
}
