/*
 * Provides static helpers for 2D vector math and for reaching an Entity's Box2D body or a
 * fixture's Agent user data. Several methods write into private static scratch vectors. Those
 * methods must not run from several threads at once.
 */
package com.gardaro.physics2;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.gardaro.core.Entity;
import com.gardaro.agent.Agent;

public final class PhysicsMath {

    private static Vector2 tempVector1 = new Vector2();
    private static Vector3 tempPoint = new Vector3();
    private static Vector2 tempVector3 = new Vector2();

    public static float getAngle(Vector2 vec) {
        return (float) Math.atan2(vec.y, vec.x);
    }

    /**
     * Uses the scratch vector tempVector1, so it overwrites any earlier value held there.
     */
    public static float getDistance(Vector2 from, Vector2 to) {
        tempVector1.set(to).sub(from);
        return (float) Math.sqrt((tempVector1.x * tempVector1.x) + (tempVector1.y * tempVector1.y));
    }

    /**
     * Writes the unit vector for rad into magnitude and returns it, discarding its old value. For
     * example, rad = 0 gives (1, 0).
     */
    public static Vector2 fromAngle(float rad, Vector2 magnitude) {
        magnitude.set((float) Math.cos(rad), (float) Math.sin(rad));
        return magnitude;
    }

    public static Vector2 getPosition(Entity entity, Vector2 position) {
        return position.set(getBody(entity).getPosition());
    }

    public static Body getBody(Entity entity) {
        return entity.physics.body;
    }

    public static Agent getBodyData(Fixture fixture) {
        return (Agent) fixture.getUserData();
    }

    /**
     * Returns a copy of the body position, so the caller can change it without moving the body.
     */
    public static Vector2 getDirection(Entity e) {
        return getBody(e).getPosition().cpy();
    }

    /**
     * OrthographicCamera.project maps the world point to screen coordinates using the camera's
     * matrices. Only x and y are kept.
     */
    public static void transformPoint(Vector2 point, OrthographicCamera transform, Vector2 pointOut) {
        tempPoint.set(point, 0f);
        Vector3 result = transform.project(tempPoint);
        pointOut.set(result.x, result.y);
    }

    /**
     * Computes v - 2(v·n)n into destVector; n should have unit length for a true reflection. For
     * example, v = (1, -1) and n = (0, 1) give dot -1, so (0, 2) + (1, -1) = (1, 1).
     */
    public static void reflectVector(Vector2 incomingVector, Vector2 surfaceNormal, Vector2 destVector) {
        float dotProduct = 0;
        dotProduct += incomingVector.x * surfaceNormal.x;
        dotProduct += incomingVector.y * surfaceNormal.y;
        destVector.set(surfaceNormal);
        destVector.scl(dotProduct * -2);
        destVector.add(tempVector3.set(incomingVector));
    }

}
