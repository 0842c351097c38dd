package com.gardaro.resources;

import com.gardaro.b.prefab.EntityTemplate;

public interface DefinitionSource {
    EntityTemplate getDefinition(String name);
}
