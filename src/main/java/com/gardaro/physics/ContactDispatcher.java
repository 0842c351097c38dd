/*
 * Box2D contact listener that routes each contact to the CollisionDispatcher of both fixtures,
 * found in the Agent stored as fixture user data. Each side is told about the other: its
 * dispatcher gets the other fixture's entity and fixture, plus its own fixture as eventShape.
 * Fixture A's side is called before fixture B's. preSolve and postSolve do nothing, so no handler
 * runs during the solver.
 */
package com.gardaro.physics;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.gardaro.core.Entity;
import com.gardaro.agent.Agent;

/**
 * The object from fixture.getUserData() must be an Agent, or the casts below throw ClassCastException.
 */
public final class ContactDispatcher implements ContactListener {

    private static CollisionDispatcher dispatcherOf(Fixture fixture) {
        return ((Agent)fixture.getUserData()).collisions;
    }

    private static Entity ownerOf(Fixture fixture) {
        // The agent's world field supplies the entity that handlers receive as the collided party.
        return ((Agent)fixture.getUserData()).world;
    }

    // notifies the begin and then the end handlers of both fixtures
    @Override
    public final void beginContact(Contact contact) {
        Fixture shapeA = contact.getFixtureA();
        Entity entityA = ownerOf(shapeA);
        CollisionDispatcher shapeBehaviors = dispatcherOf(shapeA);

        Fixture shapeB = contact.getFixtureB();
        Entity entityB = ownerOf(shapeB);
        CollisionDispatcher otherShapeBehaviours = dispatcherOf(shapeB);

        // A's dispatcher receives entity B and fixture B, and the next line does the reverse, so
        // each side's handlers get the entity on the other side of the contact.
        shapeBehaviors.onBeginContact(entityB, shapeB, contact, shapeA);
        otherShapeBehaviours.onBeginContact(entityA, shapeA, contact, shapeB);

        shapeBehaviors.onEndContact(entityB, shapeB, contact, shapeA);
        otherShapeBehaviours.onEndContact(entityA, shapeA, contact, shapeB);
    }

    // notifies the pre handlers of both fixtures
    @Override
    public final void endContact(Contact contact) {
        Fixture shapeA = contact.getFixtureA();
        Entity entityA = ownerOf(shapeA);
        CollisionDispatcher shapeAHandler = dispatcherOf(shapeA);

        Fixture shapeB = contact.getFixtureB();
        Entity entityB = ownerOf(shapeB);
        CollisionDispatcher shapeBHandler = dispatcherOf(shapeB);

        shapeAHandler.onPreContact(entityB, shapeB, contact, shapeA);
        shapeBHandler.onPreContact(entityA, shapeA, contact, shapeB);
    }

    @Override
    public final void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public final void postSolve(Contact contact, ContactImpulse impulse) {
    }

}
