/*
 * Builds one entity template in code, found by its simple class name.
 */
package com.gardaro.resources;

import com.gardaro.b.prefab.EntityTemplate;

public interface DefinitionFactory {

    EntityTemplate create();
}
