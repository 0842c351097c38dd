package com.gardaro.physics;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.gardaro.core.Entity;
import com.gardaro.agent.Agent;

/**
 * The object from fixture.d() must be an Agent, or the casts below throw ClassCastException.
 */
public final class ContactDispatcher implements ContactListener {

    private static CollisionDispatcher dispatcherOf(Fixture fixture) {
        return ((Agent)fixture.d()).behaviors;
    }

    private static Entity ownerOf(Fixture fixture) {
        return ((Agent)fixture.d()).world;
    }

    // notifies the begin and then the end handlers of both fixtures
    @Override
    public final void a(Contact contact) {
        Fixture shapeA = contact.b();
        Entity entityA = ownerOf(shapeA);
        CollisionDispatcher shapeBehaviors = dispatcherOf(shapeA);

        Fixture shapeB = contact.c();
        Entity entityB = ownerOf(shapeB);
        CollisionDispatcher otherShapeBehaviours = dispatcherOf(shapeB);

        // Each side gets the other side's entity and fixture, with its own fixture last.
        shapeBehaviors.onBeginContact(entityB, shapeB, contact, shapeA);
        otherShapeBehaviours.onBeginContact(entityA, shapeA, contact, shapeB);

        shapeBehaviors.onEndContact(entityB, shapeB, contact, shapeA);
        otherShapeBehaviours.onEndContact(entityA, shapeA, contact, shapeB);
    }

    // notifies the pre handlers of both fixtures
    @Override
    public final void b(Contact contact) {
        Fixture shapeA = contact.b();
        Entity entityA = ownerOf(shapeA);
        CollisionDispatcher shapeAHandler = dispatcherOf(shapeA);

        Fixture shapeB = contact.c();
        Entity entityB = ownerOf(shapeB);
        CollisionDispatcher shapeBHandler = dispatcherOf(shapeB);

        // Side A's pre handlers run before side B's. Each side gets the other side's entity and
        // fixture.
        shapeAHandler.onPreContact(entityB, shapeB, contact, shapeA);
        shapeBHandler.onPreContact(entityA, shapeA, contact, shapeB);
    }

}
