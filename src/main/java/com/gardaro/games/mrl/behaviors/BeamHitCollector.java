/*
 * Box2D ray-cast callback that adds a BeamHit to hits for every fixture whose Agent user data
 * carries a BombBlastHandler. Each hit records its distance from the blast origin, and
 * closestFraction tracks the nearest beam-blocking one. BombBlast resets both fields before each
 * ray and then applies the cut-off itself.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import com.badlogic.gdx.utils.Array;
import com.gardaro.agent.Agent;
import com.gardaro.physics2.PhysicsMath;

final class BeamHitCollector implements RayCastCallback {
    final BombBlast owner;
    float closestFraction;
    Array hits;

    BeamHitCollector(BombBlast b) {
        owner = b;
        closestFraction = Float.MAX_VALUE;
        hits = new Array();
    }

    @Override
    public final float reportRayFixture(Fixture fixture, Vector2 fixturePoint, Vector2 normal, float fraction) {
        Agent hitAgent = (Agent) fixture.getUserData();
        BombBlastHandler handler = (BombBlastHandler) hitAgent.findBehavior(BombBlastHandler.componentKey);

        if (handler != null) {
            float dist = PhysicsMath.getDistance(owner.origin, fixturePoint);

            if (handler.blocksBeam) {
                closestFraction = Math.min(dist, closestFraction);
            }

            // Pops a spare BeamHit from the owner's hitPool when one is available, otherwise
            // allocates a new one.
            hits.add(owner.hitPool.size > 0 ? ((BeamHit) owner.hitPool.pop()).reset(dist, handler, fixturePoint, normal) : new BeamHit(owner, dist, handler, fixturePoint, normal));
        }


        // Returning 1 tells Box2D to continue without clipping the ray, so hits behind a blocker
        // are still reported and BombBlast filters them after sorting.
        return 1.0f;
    }
}
