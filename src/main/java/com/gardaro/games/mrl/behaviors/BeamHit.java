/*
 * Holds one ray hit for BombBlast: the distance stored in fraction, the struck handler, and the
 * hit point and normal. Instances are pooled and refilled through reset.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;

final class BeamHit {
    final BombBlast owner;
    public float fraction;
    public BombBlastHandler handler;
    public Vector2 hitPoint;
    public Vector2 hitNormal;

    public BeamHit(BombBlast b, float fraction, BombBlastHandler handler, Vector2 hitPoint, Vector2 hitNormal) {
        owner = b;
        // The hit owns its vectors and reset copies values into them, so later changes to the
        // caller's vectors leave the hit unchanged.
        this.hitPoint = new Vector2();
        this.hitNormal = new Vector2();
        reset(fraction, handler, hitPoint, hitNormal);
    }

    public final BeamHit reset(float fraction, BombBlastHandler handler, Vector2 hitPoint, Vector2 hitNormal) {
        this.fraction = fraction;
        this.handler = handler;
        this.hitPoint.set(hitPoint);
        this.hitNormal.set(hitNormal);

        return this;
    }
}
