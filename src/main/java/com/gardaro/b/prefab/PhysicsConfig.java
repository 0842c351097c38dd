package com.gardaro.b.prefab;

import com.badlogic.gdx.physics.box2d.b;

/**
 * Defaults to DynamicBody, awake and not a bullet; numbers start at 0.
 */
public final class PhysicsConfig {

    public b bodyType = b.DynamicBody;
    public float restitution;
    public boolean sensor;
    public float friction;
    public float density;
    public boolean bullet = false;
    public boolean awake = true;

}
