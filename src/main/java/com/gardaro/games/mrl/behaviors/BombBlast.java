package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.ac;
import com.badlogic.gdx.math.aj;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.a_2;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.engine.agent.Timer;
import com.gardaro.engine.agent.common.SelfDestruct;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.setup.CollisionFilters;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class BombBlast extends Behavior {

    public static String componentKey = "BombBlastComponent";

    static float beamLength = 2.5f*LayoutConstants.tileSize;
    static float impulse = 1000f;
    static float spread = 0f;

    int rayCount = 40;
    aj origin = new aj();
    aj direction = new aj();
    aj endpoint = new aj();
    aj target = new aj();
    aj scratch = new aj();
    BeamHitCollector collector = new BeamHitCollector(this);
    Timer timer = new Timer(.2f);

    boolean fired = false;
    a_2 hitPool = new a_2();
    BeamDistanceComparator hitOrder = new BeamDistanceComparator(this);

    @Override
    public final void run() {
        // fired makes the blast go off once, 0.2s after reset; BombBlastResetListener clears it.
        if(!fired && timer.isExpired(false)) {
            fired = true;

            // rayCount must stay between 1 and 360, since this is integer division. At 40 the step
            // is 9°, giving 41 casts from 0 to 360, so both ends point the same way.
            int interval = 360 / rayCount;
            PhysicsMath.getPosition(world, origin);
            float startAngle = 0;
            float endAngle = 360f;

            for (float angle = startAngle; angle <= endAngle; angle = angle + interval) {
                // Degrees to radians.
                float castAngle = angle * 0.017453292f;

                PhysicsMath.fromAngle(castAngle, direction);
                PhysicsMath.fromAngle(castAngle + ac.a(-spread, spread), endpoint);
                scratch.a(endpoint).c();
                scratch.a(impulse);

                target.a(origin).c(direction.c().a(beamLength));
                // Both collector fields are per-ray and must be cleared before each cast.
                collector.closestFraction = Float.MAX_VALUE;
                collector.hits.d();
                GameContext.physics.getWorld().a(collector, origin, target);

                // Sorted nearest first so the loop can stop at the first hit beyond the closest
                // beam blocker. A blocker at exactly that distance is still affected.
                collector.hits.a(hitOrder);
                // Only hits up to the nearest beam-blocking handler are affected.
                for (BeamHit hit : (Iterable<BeamHit>) collector.hits) {
                    if (hit.fraction > collector.closestFraction) {
                        break;
                    }
                    BombBlastHandler handler = hit.handler;
                    aj hitPoint = hit.hitPoint;
                    aj hitNormal = hit.hitNormal;
                    PhysicsMath.getPosition(handler.world, handler.position);
                    // Handlers whose position fails the boardTop check are skipped entirely.
                    if (handler.position.e < LayoutConstants.boardTop) {
                        if (handler.breakable) {
                            // The detach work runs once per handler, even if several rays hit it.
                            // A second recordPart would record the part twice.
                            if (!handler.detonated) {
                                handler.detonated = true;
                                Body body = PhysicsMath.getBody(handler.world);
                                // Saved before the change so BombDetonationListener can restore
                                // it.
                                handler.bombBody = body.g();
                                body.a(com.badlogic.gdx.physics.box2d.b.DynamicBody);
                                for (com.badlogic.gdx.physics.box2d.k jointEdge : (Iterable<com.badlogic.gdx.physics.box2d.k>) body.j()) {
                                    GameContext.physics.getWorld().a(jointEdge.b);
                                }
                                for (Fixture fixture : (Iterable<Fixture>) body.b_3) {
                                    com.badlogic.gdx.physics.box2d.g filter = fixture.c();
                                    filter.a = CollisionFilters.getMaskBits("none");
                                    filter.b = CollisionFilters.getCategoryBits("none");
                                    fixture.a(filter);
                                }
                                SelfDestruct selfDestruct = new SelfDestruct();
                                selfDestruct.setDelay(2.0f);
                                handler.world.parent.setProperty("selfdestruct", selfDestruct);
                                ((BlockPart) handler.world.parent.findBehavior("BlockPartComponent")).recordPart();
                                handler.world.parent.setProperty("ignore_beam", (Object) null);
                            }
                            // The push, unlike the detach, is applied for every ray that reaches
                            // the handler.
                            PhysicsMath.getBody(handler.world).a(hitPoint, hitNormal);
                        }
                        if (handler.triggersSensor) {
                            // Cleared before scheduling so the callback reports unfinished until
                            // its tick runs.
                            handler.health.triggered = false;
                            GameContext.scheduler.schedule(handler.health);
                        }
                    }
                }
            }



        }

    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object copy() {
        return new BombBlast();
    }
}
