package com.gardaro.core;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.agent.Agent;
import com.gardaro.audio.AudioChannel;
import com.gardaro.b.prefab.component.ComponentBase;
import com.gardaro.b.prefab.component.EmptyComponent;
import com.gardaro.b.render.SceneRegistry;
import com.gardaro.physics.PhysicsActor;

/**
 * A game object in the world: its agent (properties, behaviours and collision handlers), its body,
 * what it draws, its sounds and its named components. Entities are built from templates and
 * taken out of the world once removed.
 */
public class Entity implements Disposable {

    public String name;

    public Agent agent = new Agent();

    /** The same agent, as behaviours name it. */
    public Agent parent = agent;

    public PhysicsActor physics = new PhysicsActor();

    /** The render buckets of each render graph, by graph name (SceneRegistry.layers). */
    public SceneRegistry scene = new SceneRegistry();

    public AudioChannel audio = new AudioChannel();

    /** The same channel, as behaviours name it. */
    public AudioChannel sounds = audio;

    /** The root component: it got the spawn model, and runs again when the entity is reset. */
    public ComponentBase component = new EmptyComponent();

    /** Components and behaviours by name. */
    public ObjectMap components = new ObjectMap();

    /** Values read by the renderables, such as tints, by key: the agent's properties once built. */
    public ObjectMap properties = new ObjectMap();

    /** Set once the entity is to be taken out of the world. */
    public boolean removed;

    public final boolean hasFlag(EntityFlag flag) {
        return flag == EntityFlag.REMOVE && removed;
    }

    /**
     * Marks the entity for removal: its group disposes it on its next update.
     */
    public final void destroy() {
        removed = true;
    }

    public final void update() {
        agent.update();
    }

    public final void reset() {
        component.update();
    }

    @Override
    public void dispose() {
        agent.dispose();
        physics.dispose();
        scene.dispose();
        audio.dispose();
    }
}
