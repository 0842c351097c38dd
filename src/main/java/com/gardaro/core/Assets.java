package com.gardaro.core;

import com.gardaro.physics.CollisionTagLookup;
import com.gardaro.resources.DefinitionSource;

/**
 * Where entity templates and collision filters are looked up by name.
 */
public final class Assets {

    /** The entity templates, by name; set when a level starts. */
    public static DefinitionSource definitions;

    public static CollisionTagLookup collisionFilters;
}
