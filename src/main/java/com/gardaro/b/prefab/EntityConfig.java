package com.gardaro.b.prefab;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * Defaults: disabled, zero offset, a BOX, name "None"; size and material start at 0.
 */
public final class EntityConfig {

    /** The points (Vector2) of a POLYGON or the two ends of an EDGE, relative to the body. */
    public List tags = new ArrayList();
    public boolean enabled = false;
    public float width;
    public float height;
    public Vector2 offset = new Vector2(0,0);
    public float rotation;
    public float density;
    public float friction;
    public float restitution;
    public int type = ShapeType.BOX;
    public String name = "None";
    public boolean sensor;
    /** Multiplies the shape's size. */
    public float scale = 1;



}
