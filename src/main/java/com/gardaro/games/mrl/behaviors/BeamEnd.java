/*
 * One-shot task that attaches the owner's beam_end_2 light to the owner's body at the far end of a
 * beam segment, then returns itself to a shared pool. The segment is centred on the body, so each
 * end sits half the length away along local x: a length of 4 gives (-2, 0) and (2, 0). obtain
 * resets every field because pooled tasks keep their previous owner and points.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Entity;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.lifecycle.OneShotTask;

import box2dLight.PositionalLight;

final class BeamEnd extends OneShotTask {

    /**
     * Shared by all instances: isDone adds finished tasks here and obtain pops from it.
     */
    static Array<BeamEnd> beamEndPool = new Array<BeamEnd>();

    Entity owner;
    Vector2 startPoint;
    Vector2 endPoint;
    boolean finished = false;
    float length;

    BeamEnd(float length, Entity owner) {
        super();
        this.length = length;
        this.owner = owner;
        startPoint = new Vector2(-length / 2, 0);
        endPoint = new Vector2(length / 2, 0);
    }

    // Reuses a pooled task when one is free, otherwise creates a new one.
    static BeamEnd obtain(float length, Entity owner) {
        BeamEnd taskEnd;
        if (beamEndPool.size > 0) {
            taskEnd = beamEndPool.pop();
            taskEnd.startPoint.set(-length / 2, 0);
            taskEnd.endPoint.set(length / 2, 0);
            taskEnd.owner = owner;
            taskEnd.length = length;
            taskEnd.finished = false;
        } else {
            taskEnd = new BeamEnd(length, owner);
        }
        return taskEnd;
    }

    @Override
    public final void update() {
        PositionalLight sprite = (PositionalLight) owner.physics.getHandler("beam_end_2").tint;
        Vector2 point = endPoint;
        sprite.attachToBody(PhysicsMath.getBody(owner), point.x, point.y);
        // Setting finished lets isDone report completion after a single update.
        this.finished = true;
    }

    @Override
    public final boolean isDone() {
        if (finished) {
            // isDone recycles the task at the moment it reports completion, so a caller must not
            // keep using it afterwards.
            beamEndPool.add(this);
        }
        return finished;
    }

    @Override
    public final Object copy() {
        return null;
    }

}
