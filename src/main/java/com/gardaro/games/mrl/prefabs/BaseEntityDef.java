package com.gardaro.games.mrl.prefabs;

import com.gardaro.resources.DefinitionFactory;

/**
 * Common parent of the prefabs; each overrides create() to build its template.
 */
abstract public class BaseEntityDef implements DefinitionFactory {
}
