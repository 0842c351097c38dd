/*
 * Base for collision reactions: a dispatcher calls filterAndHandle, which reads the agent behind
 * the other fixture and calls onCollide only when the handler is enabled and the agent's tags pass
 * both tag lists.
 */
package com.gardaro.physics;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.Array;
import com.gardaro.common.DefaultFilter;
import com.gardaro.common.Filter;
import com.gardaro.core.Collidable;
import com.gardaro.core.Entity;
import com.gardaro.agent.Agent;
import com.gardaro.physics2.PhysicsMath;

public abstract class CollisionHandler implements Filter, Collidable {

    public CollisionDispatcher dispatcher;
    Filter filter = new DefaultFilter();
    public Array includedTags = new Array();
    public Array excludedTags = new Array();
    /**
     * Package-private so that CollisionDispatcher's activate and deactivate can set it; false
     * makes filterAndHandle return without reading the fixture.
     */
    boolean enabled = true;

    public abstract void onCollide(Entity owner, Entity collided);

    public final void filterAndHandle(Entity owner, Entity collided, Fixture fixture) {
        if (enabled) {
            Agent agent = PhysicsMath.getBodyData(fixture);
            // any tag of includedTags present on the agent skips the handler
            for (String s : (Iterable<String>) includedTags) {
                if (agent.hasProperty(s)) {
                    return;
                }
            }
            // Starting true lets every agent not skipped above pass when excludedTags is empty.
            // With includedTags [a] and excludedTags [b, c], an agent tagged c runs onCollide, an
            // agent tagged a and c is skipped, and an agent with no tags is skipped.
            boolean pick = true;
            // when excludedTags is not empty, at least one of them must be present
            if (excludedTags.size > 0) {
                pick = false;
                for (String s : (Iterable<String>) excludedTags) {
                    if (agent.hasProperty(s)) {
                        pick = true;
                        break;
                    }
                }
            }
            if (pick) {
                onCollide(owner, collided);
            }

        }
    }

    public final void includeTag(String tag) {
        includedTags.add(tag);

    }

    public final void excludeTag(String tag) {
        excludedTags.add(tag);
    }
}
