package com.gardaro.b.prefab;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * Where and how to place an entity that is spawned from a template, with any extra values by name.
 * Components get one in ComponentBase.handle.
 */
public class PrefabModel {
    public float x;
    public float y;
    public float rotation;
    public float width;
    public float height;
    public float length;
    public ObjectMap properties = new ObjectMap();

    public static PrefabModel obtain() {
        return new PrefabModel();
    }
}
