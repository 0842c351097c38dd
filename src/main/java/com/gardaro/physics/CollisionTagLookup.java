/*
 * Abstract lookup from a tag string to its CollisionFilter category and mask.
 */
package com.gardaro.physics;

public abstract class CollisionTagLookup {

    public abstract CollisionFilter lookupFilter(String tag);


}
