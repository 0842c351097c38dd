/*
 * Looks up an entity template by name, possibly failing with LoadException.
 */
package com.gardaro.resources;

import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.exceptions.LoadException;

public interface DefinitionSource {
    EntityTemplate getDefinition(String name) throws LoadException;
}
