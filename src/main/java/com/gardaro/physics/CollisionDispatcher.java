/*
 * Keeps three lists of collision handlers for one owner entity, for begin, end and pre events, and
 * calls each list in insertion order when the matching on...Contact method runs. Every add method
 * also points the handler's dispatcher field back at this object. activate and deactivate set the
 * enabled flag of all handlers at once, and filterAndHandle checks that flag before doing
 * anything. The owner from setOwner is passed as the first argument to every handler, so until it
 * is set, handlers receive null.
 */
package com.gardaro.physics;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Entity;

public class CollisionDispatcher {


    protected Entity owner;

    protected Array beginHandlers = new Array();
    protected Array endHandlers = new Array();
    protected Array preHandlers = new Array();

    /**
     * Counts onBeginContact calls, including calls where no handler runs or all handlers are
     * disabled.
     */
    protected int beginCount = 0;

    public Array getBeginHandlers() {
        return beginHandlers;
    }

    public void addBeginHandler(CollisionHandler beginHandler) {
        // Array allows duplicates, so adding the same handler twice makes it run twice per event.
        beginHandlers.add(beginHandler);
        beginHandler.dispatcher = this;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }


    public void onBeginContact(Entity collided, Fixture otherShape, Contact contact, Fixture eventShape) {
        this.beginCount++;
        // Only the owner, the other entity and its fixture reach the handlers; contact and
        // eventShape stop here.
        for (CollisionHandler handler : (Iterable<CollisionHandler>) beginHandlers) {
            handler.filterAndHandle(owner, collided, otherShape);
        }
    }

    public int getBeginCount() {
        return beginCount;
    }

    public void addEndHandler(CollisionHandler endHandler) {
        endHandlers.add(endHandler);
        endHandler.dispatcher = this;
    }

    public void onEndContact(Entity collided, Fixture otherShape, Contact contact, Fixture eventShape) {
        for (CollisionHandler handler : (Iterable<CollisionHandler>) endHandlers) {
            handler.filterAndHandle(owner,collided, otherShape);
        }
    }

    public void addPreHandler(CollisionHandler handler) {
        preHandlers.add(handler);
        handler.dispatcher = this;
    }

    public void onPreContact(Entity collided, Fixture otherShape, Contact contact, Fixture eventShape) {
        for (CollisionHandler handler : (Iterable<CollisionHandler>) preHandlers) {
            handler.filterAndHandle(owner,collided, otherShape);
        }
    }

    public void deactivate() {
        for (CollisionHandler preHandler : (Iterable<CollisionHandler>) preHandlers) {
            preHandler.enabled = false;

        }
        for (CollisionHandler endHandler : (Iterable<CollisionHandler>) endHandlers) {
            endHandler.enabled = false;

        }
        for (CollisionHandler beginHandler : (Iterable<CollisionHandler>) beginHandlers) {
            beginHandler.enabled = false;

        }

    }


    public void activate() {
        for (CollisionHandler preHandler : (Iterable<CollisionHandler>) preHandlers) {
            preHandler.enabled = true;

        }
        for (CollisionHandler endHandler : (Iterable<CollisionHandler>) endHandlers) {
            endHandler.enabled = true;

        }
        for (CollisionHandler beginHandler : (Iterable<CollisionHandler>) beginHandlers) {
            beginHandler.enabled = true;

        }

    }
}
