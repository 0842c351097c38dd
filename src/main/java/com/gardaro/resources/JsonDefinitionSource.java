/*
 * Reads an entity template from the JSON file named after it under objectsDir, for example "crate"
 * from "data/game/objects/crate.jjo", and caches it by name so each file is parsed once per
 * instance.
 */
package com.gardaro.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.gardaro.b.prefab.EntityTemplate;

import java.util.HashMap;
import java.util.Map;

public final class JsonDefinitionSource implements DefinitionSource {

    private Json json = new Json();
    private Map cache = new HashMap();

    @Override
    public final EntityTemplate getDefinition(String definitionName) {
        if (cache.containsKey(definitionName)) {
            return (EntityTemplate) cache.get(definitionName);
        } else {
            FileHandle file = Gdx.files.internal(AssetPaths.objectsDir + "/" + definitionName + AssetPaths.objectExt);
            EntityTemplate defn = (EntityTemplate) json.fromJson(EntityTemplate.class, file);
            // Every later caller gets this same template object, so changes one caller makes are
            // seen by the rest.
            cache.put(definitionName, defn);
            return defn;
        }
    }

}
