package com.gardaro.core;

/**
 * Something that takes part in collision handling; copied with the entity it belongs to.
 */
public interface Collidable extends Copyable {
}
