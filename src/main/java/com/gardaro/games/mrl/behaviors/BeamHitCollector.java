package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.aj;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.p;
import com.badlogic.gdx.utils.a_2;
import com.gardaro.agent.Agent;
import com.gardaro.physics2.PhysicsMath;

final class BeamHitCollector implements p {
    final BombBlast owner;
    float closestFraction;
    a_2 hits;

    BeamHitCollector(BombBlast b) {
        owner = b;
        closestFraction = Float.MAX_VALUE;
        hits = new a_2();
    }

    @Override
    public final float a(Fixture fixture, aj fixturePoint, aj normal, float fraction) {
        Agent hitAgent = (Agent) fixture.d();
        BombBlastHandler handler = (BombBlastHandler) hitAgent.findBehavior(BombBlastHandler.componentKey);

        if (handler != null) {
            float dist = PhysicsMath.getDistance(owner.origin, fixturePoint);

            if (handler.blocksBeam) {
                closestFraction = Math.min(dist, closestFraction);
            }

            hits.a(owner.hitPool.b > 0 ? ((BeamHit) owner.hitPool.a()).reset(dist, handler, owner.scratch, fixturePoint) : new BeamHit(owner, dist, handler, owner.scratch, fixturePoint));
        }


        // Returning 1 keeps a Box2D ray going unclipped, so every fixture along the beam is
        // collected.
        return 1.0f;
    }
}
