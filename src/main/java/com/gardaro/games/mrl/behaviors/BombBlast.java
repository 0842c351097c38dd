/*
 * Radial blast behavior that fires once its timer expires. It casts rays in a full circle of
 * beamLength around its entity, and pushes or breaks each BombBlastHandler they reach, stopping at
 * the nearest beam-blocking one. A breakable handler is detonated once: its body becomes dynamic,
 * loses its joints and filter bits, gets a selfdestruct timer and has its BlockPart recorded.
 * BombDetonationListener undoes this, and BombBlastResetListener clears fired so the blast can
 * fire again.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.JointEdge;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.agent.Timer;
import com.gardaro.effects.IntervalTimer;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.setup.CollisionFilters;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class BombBlast extends Behavior {

    public static String componentKey = "BombBlastComponent";

    static float beamLength = 2.5f*LayoutConstants.tileSize;
    static float impulse = 1000f;
    /**
     * Random angle jitter in radians added to the impulse direction only; at 0 the impulse follows
     * the ray exactly.
     */
    static float spread = 0f;

    int rayCount = 40;
    Vector2 origin = new Vector2();
    Vector2 direction = new Vector2();
    Vector2 endpoint = new Vector2();
    Vector2 target = new Vector2();
    Vector2 scratch = new Vector2();
    BeamHitCollector collector = new BeamHitCollector(this);
    Timer timer = new Timer(.2f);

    /**
     * Set on the first expired update, so later updates do nothing until BombBlastResetListener
     * clears it.
     */
    boolean fired = false;
    Array hitPool = new Array();
    BeamDistanceComparator hitOrder = new BeamDistanceComparator(this);

    @Override
    public final void update() {
        if(!fired && timer.isExpired(false)) {
            fired = true;

            // With 40 rays the step is 9 degrees and the loop runs 0, 9, ..., 360 inclusive, i.e.
            // 41 casts; integer division truncates, so 7 rays give a 51-degree step.
            int interval = 360 / rayCount;
            PhysicsMath.getPosition(world, origin);
            float startAngle = 0;
            float endAngle = 360f;

            for (float angle = startAngle; angle <= endAngle; angle = angle + interval) {
                float castAngle = angle * MathUtils.degreesToRadians;

                PhysicsMath.fromAngle(castAngle, direction);
                PhysicsMath.fromAngle(castAngle + MathUtils.random(-spread, spread), endpoint);
                // The impulse vector: length impulse (1000) along the jittered angle.
                scratch.set(endpoint).nor();
                scratch.scl(impulse);

                target.set(origin).add(direction.nor().scl(beamLength));
                // Reset per ray so the previous ray's hits and blocking distance do not carry
                // over.
                collector.closestFraction = Float.MAX_VALUE;
                collector.hits.clear();
                GameContext.physics.getWorld().rayCast(collector, origin, target);

                collector.hits.sort(hitOrder);
                // Only hits up to the nearest beam-blocking handler are affected.
                for (BeamHit hit : (Iterable<BeamHit>) collector.hits) {
                    // A hit at exactly the blocking distance passes, so the blocker itself is
                    // affected; hits at 1, 2 (blocking) and 3 affect the first two.
                    if (hit.fraction > collector.closestFraction) {
                        break;
                    }
                    BombBlastHandler handler = hit.handler;
                    Vector2 hitPoint = hit.hitPoint;
                    Vector2 hitNormal = hit.hitNormal;
                    PhysicsMath.getPosition(handler.world, handler.position);
                    // Only handlers below LayoutConstants.bottomY react, using the position read
                    // from physics just before.
                    if (handler.position.y < LayoutConstants.bottomY) {
                        if (handler.breakable) {
                            // One-time setup, skipped until BombDetonationListener clears
                            // detonated; later rays only add impulses.
                            if (!handler.detonated) {
                                handler.detonated = true;
                                Body body = PhysicsMath.getBody(handler.world);
                                // The original type is kept so BombDetonationListener can restore
                                // it.
                                handler.bombBody = body.getType();
                                body.setType(BodyDef.BodyType.DynamicBody);
                                for (JointEdge jointEdge : (Iterable<JointEdge>) body.getJointList()) {
                                    GameContext.physics.getWorld().destroyJoint(jointEdge.joint);
                                }
                                for (Fixture fixture : (Iterable<Fixture>) body.getFixtureList()) {
                                    Filter filter = fixture.getFilterData();
                                    // Filters get the bits CollisionFilters returns for "none";
                                    // BombDetonationListener later writes the "puzzle_block" bits
                                    // back.
                                    filter.categoryBits = CollisionFilters.getMaskBits("none");
                                    filter.maskBits = CollisionFilters.getCategoryBits("none");
                                    fixture.setFilterData(filter);
                                }
                                // A 2-second IntervalTimer is added under the name selfdestruct,
                                // which BombDetonationListener removes on reset.
                                IntervalTimer selfDestruct = new IntervalTimer();
                                selfDestruct.setInterval(2.0f);
                                handler.world.parent.addNamedBehavior("selfdestruct", selfDestruct);
                                ((BlockPart) handler.world.parent.findBehavior("BlockPartComponent")).recordPart();
                                // The parent must also carry a BlockPart under BlockPartComponent
                                // for the recordPart call above; ignore_beam is removed again by
                                // BombDetonationListener.
                                handler.world.parent.setProperty("ignore_beam", (Object) null);
                            }
                            // Applied for each ray that reaches the handler, so a body struck by
                            // several rays receives several impulses.
                            PhysicsMath.getBody(handler.world).applyLinearImpulse(scratch, hitPoint, true);
                        }
                        if (handler.triggersSensor) {
                            // Re-arms the handler's BombCallback before scheduling it, so its
                            // isDone reads false until its tick runs.
                            handler.health.triggered = false;
                            GameContext.scheduler.addTask(handler.health);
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
