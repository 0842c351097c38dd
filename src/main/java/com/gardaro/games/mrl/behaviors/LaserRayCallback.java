/*
 * Ray-cast callback that stores, in its LaserGun's fields, the closest fixture that blocks the
 * beam, whether it is a mirror, and its contact handler. It returns 1 for every fixture, so Box2D
 * keeps reporting along the full ray while the distance test picks the nearest.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import com.gardaro.agent.Agent;

public final class LaserRayCallback implements RayCastCallback {
    final LaserGun owner;

    public LaserRayCallback(LaserGun owner) {

        this.owner = owner;
    }

    @Override
    public final float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) {
        Agent fixtureEntity = (Agent) fixture.getUserData();
        // Fixtures without opaque or mirror, or with ignore_beam, let the beam pass through.
        if (!(fixtureEntity.hasProperty("opaque") || fixtureEntity.hasProperty("mirror"))) {
            return 1;
        }
        if (fixtureEntity.hasProperty("ignore_beam")) {
            return 1;
        }

        // Distance is measured from rayOrigin using the gun's shared scratch vector, so two casts
        // for one gun must not run at once.
        float hitDistance = (owner.tmpVector.set(point).sub(owner.rayOrigin)).len();

        if (hitDistance < owner.hitFraction) {
            owner.hitFraction = hitDistance;
            owner.hitPoint.set(point);
            owner.hitNormal.set(normal);
            owner.reflected = fixtureEntity.hasProperty("mirror");
            owner.hitHandler = (ContactSoundBehavior) fixtureEntity.findBehavior(owner.hitHandlerName);
        }
        return 1;
    }
}
