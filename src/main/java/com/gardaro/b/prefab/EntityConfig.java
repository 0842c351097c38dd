package com.gardaro.b.prefab;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Defaults: disabled, zero offset, ConfigType.DEFAULT, name "None"; size and material start at 0.
 */
public final class EntityConfig {

    public List tags = new ArrayList();
    public boolean enabled = false;
    public float width;
    public float height;
    public Vector2 offset = new Vector2(0,0);
    public float rotation;
    public float density;
    public float friction;
    public float restitution;
    public int type = ConfigType.DEFAULT;
    public String name = "None";



}
