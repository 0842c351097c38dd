package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.aj;

final class BeamHit {
    final BombBlast owner;
    public float fraction;
    public BombBlastHandler handler;
    public aj hitPoint;
    public aj hitNormal;

    public BeamHit(BombBlast b, float fraction, BombBlastHandler handler, aj hitPoint, aj hitNormal) {
        owner = b;
        // Vectors are owned here and filled by copying in reset, so pooled hits do not hold the
        // caller's vectors.
        this.hitPoint = new aj();
        this.hitNormal = new aj();
        reset(fraction, handler, hitPoint, hitNormal);
    }

    /**
     * Returns this so a pooled hit can be reused inline.
     */
    public final BeamHit reset(float fraction, BombBlastHandler handler, aj hitPoint, aj hitNormal) {
        this.fraction = fraction;
        this.handler = handler;
        this.hitPoint.a(hitPoint);
        this.hitNormal.a(hitNormal);

        return this;
    }
}
