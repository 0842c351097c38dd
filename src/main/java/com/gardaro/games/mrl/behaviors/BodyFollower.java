/*
 * Keeps the owning entity's physics body level with a target entity on every frame. update reads
 * both positions and moves the owner's body to the target's y plus yOffset, keeping its own x and
 * angle. The behavior never reports done, and it stops moving the body once the target is null or
 * removed.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.gardaro.core.Entity;
import com.gardaro.agent.Behavior;
import com.gardaro.physics2.PhysicsMath;

public final class BodyFollower extends Behavior {

    public Entity target;
    public Vector2 targetPosition = new Vector2();
    public Vector2 ownerPosition = new Vector2();
    public float yOffset = 0;

    @Override
    public final void update() {
        if (target != null && !target.removed) {
            PhysicsMath.getPosition(target, targetPosition);
            PhysicsMath.getPosition(world, ownerPosition);
            Body body = PhysicsMath.getBody(world);
            body.setTransform(ownerPosition.x, targetPosition.y + yOffset, body.getAngle());
        }
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object copy() {
        return new BodyFollower();
    }
}
