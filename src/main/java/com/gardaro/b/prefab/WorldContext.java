/*
 * Keeps a map of named PooledEntity instances and a map of asset keys to resource kinds, along
 * with placement values such as position, scale and tint. register builds a unique name and stores
 * a new entity under it. registerAsset records an asset class as a ResourceType. getAssetClasses
 * turns those recorded types back into classes.
 */
package com.gardaro.b.prefab;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.gardaro.agent.AgentSystem;
import com.gardaro.agent.HashAgentSystem;
import com.gardaro.resources.ResourceType;
import com.gardaro.fontdata.TextureBundle;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class WorldContext {

    public static String defaultTag = "PLAYER";

    String id;
    public String prefix = "ANONYMOUS";
    public Map instances = new HashMap();
    Map assetTypes = new HashMap();
    public Vector2 position = new Vector2();
    public float scale = 1;
    public Color tint = new Color(1,1,1,1);
    /**
     * Per-instance counter appended to each registered name, so two contexts with the same prefix
     * can produce the same names.
     */
    int counter = 0;
    Color borderColor = Color.BLACK;
    public AgentSystem strategy;

    {
        strategy = new HashAgentSystem();
    }

    public String register(String templatePath, PrefabModel model) {
        // Names have the form prefix:templatePath:n. For example, with prefix "ANONYMOUS" and path
        // "a.json", the first call gives "ANONYMOUS:a.json:0" and the next gives
        // "ANONYMOUS:a.json:1".
        String name = prefix + ":" + templatePath + ":" + (counter++);
        // The group string is this class's full name, a colon and the prefix.
        instances.put(name, new PooledEntity(name, this.getClass().getName() + ":" + this.prefix, templatePath, model));
        return name.toString();
    }

    public Collection getInstances() {
        return instances.values();
    }

    /**
     * Checks Texture, then Sound, then TextureBundle by assignability, so subclasses are accepted
     * as well. Any other class throws and records nothing. A repeated key overwrites the earlier
     * kind.
     */
    public void registerAsset(String key, Class clazz) {
        if (Texture.class.isAssignableFrom(clazz)) {
            assetTypes.put(key, ResourceType.TEXTURE);
        } else if (Sound.class.isAssignableFrom(clazz)) {
            assetTypes.put(key, ResourceType.SOUND);
        } else if (TextureBundle.class.isAssignableFrom(clazz)) {
            assetTypes.put(key, ResourceType.GIF);
        } else {
            throw new UnsupportedOperationException("That asset type is not supported yet");
        }
    }

    /**
     * Builds a new map on each call, mapping every recorded key back to the class for its
     * ResourceType.
     */
    public Map getAssetClasses() {
        Map assetClasses = new HashMap();
        Iterator it = assetTypes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pairs = (Map.Entry) it.next();
            ResourceType type = (ResourceType) pairs.getValue();
            switch (type) {
                case TEXTURE:
                    assetClasses.put(pairs.getKey(), Texture.class);
                    break;
                case SOUND:
                    assetClasses.put(pairs.getKey(), Sound.class);
                    break;
                case GIF:
                    assetClasses.put(pairs.getKey(), TextureBundle.class);
                default:
                    break;
            }
        }
        return assetClasses;
    }

}
