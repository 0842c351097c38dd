/*
 * Pairs the short category and mask bit fields of a collision filter.
 */
package com.gardaro.physics;

public final class CollisionFilter {

    public short categoryBits;
    public short maskBits;

    public CollisionFilter(short categoryBits, short maskBits) {
        this.categoryBits = categoryBits;
        this.maskBits = maskBits;
    }
}
