package com.gardaro.physics2;

import com.badlogic.gdx.graphics.l;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.ak;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.gardaro.core.Entity;
import com.gardaro.agent.Agent;

/**
 * Static helpers sharing scratch vectors; use from one thread, and not reentrantly.
 */
public final class PhysicsMath {

    /**
     * Scratch values are overwritten by the next call that uses them.
     */
    private static Vector2 tempVector1 = new Vector2();
    private static ak tempPoint = new ak();
    private static Vector2 tempVector2 = new Vector2();
    private static Vector2 tempVector3 = new Vector2();
    private static Vector2 tempVector4 = new Vector2();

    public static float getAngle(Vector2 vec) {
        // Radians in [-pi, pi], as Math.atan2 returns.
        return (float) Math.atan2(vec.e, vec.d);
    }

    public static float getDistance(Vector2 from, Vector2 to) {
        tempVector1.a(to).b(from);
        // Euclidean length of the difference; differences of 3 and 4 give 5.
        return (float) Math.sqrt((tempVector1.d * tempVector1.d) + (tempVector1.e * tempVector1.e));
    }

    public static Vector2 fromAngle(float rad, Vector2 magnitude) {
        // Overwrites magnitude with a unit-length direction; rad 0 gives (1, 0).
        magnitude.a((float) Math.cos(rad), (float) Math.sin(rad));
        return magnitude;
    }

    public static Vector2 getPosition(Entity entity, Vector2 position) {
        return position.a(getBody(entity).b());
    }

    public static Body getBody(Entity entity) {
        return entity.physics.body;
    }

    public static Agent getBodyData(Fixture fixture) {
        // Any fixture value other than an Agent or null throws ClassCastException.
        return (Agent) fixture.d();
    }

    public static Vector2 getDirection(Entity e) {
        return getBody(e).b().a();
    }

    public static void transformPoint(Vector2 point, l transform, Vector2 pointOut) {
        tempPoint.a(point);
        ak result = transform.b(tempPoint);
        pointOut.a(result.a, result.b);
    }

    public static void reflectVector(Vector2 surfaceNormal, Vector2 incomingVector, Vector2 destVector) {
        Vector2 surfaceNormalNormalized = tempVector2.a(surfaceNormal);
        Vector2 incomingVectorNormalized = tempVector4.a(incomingVector);
        // Summed component by component; (0, 1) with (0, -1) gives -1.
        float dotProduct = 0;
        dotProduct += surfaceNormalNormalized.d * incomingVectorNormalized.d;
        dotProduct += surfaceNormalNormalized.e * incomingVectorNormalized.e;
        destVector.a(incomingVector);
        destVector.a(dotProduct * -2);
        destVector.c(tempVector3.a(surfaceNormal));
    }

}
