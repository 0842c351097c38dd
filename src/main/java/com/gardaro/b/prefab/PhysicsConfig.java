package com.gardaro.b.prefab;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Defaults to DynamicBody, awake and not a bullet; numbers start at 0.
 */
public final class PhysicsConfig {

    public BodyDef.BodyType bodyType = BodyDef.BodyType.DynamicBody;
    public float restitution;
    public boolean sensor;
    public float friction;
    public float density;
    public boolean bullet = false;
    public boolean awake = true;

}
