package com.gardaro.b.prefab;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Defaults to DynamicBody, awake, allowed to sleep and not a bullet; numbers start at 0 but the
 * gravity scale, which is 1.
 */
public final class PhysicsConfig {

    public BodyDef.BodyType bodyType = BodyDef.BodyType.DynamicBody;
    public float restitution;
    public boolean sensor;
    public float friction;
    public float density;
    public boolean bullet = false;
    public boolean awake = true;
    public boolean allowSleep = true;
    public boolean fixedRotation;
    /** Added to the spawn rotation, in radians. */
    public float angle;
    public float linearDamping;
    public float angularDamping;
    public float gravityScale = 1;

}
