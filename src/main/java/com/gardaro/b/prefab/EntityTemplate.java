package com.gardaro.b.prefab;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.agent.Agent;
import com.gardaro.b.prefab.component.ComponentBase;
import com.gardaro.b.prefab.component.EmptyComponent;

/**
 * EntityLoader deep-copies loaded templates through JSON before changing them.
 */
public class EntityTemplate {
    String name;
    public String tag = "ANONYMOUS";
    public PhysicsConfig physics = new PhysicsConfig();
    public Array parts = new Array();
    public Array objectSettings = new Array();
    public Agent agent = new Agent();
    public Array tasks = new Array();
    public ObjectMap components = new ObjectMap();
    /** Collision handlers run when a contact ends. */
    public Array listeners = new Array();
    /** Collision handlers run when a contact begins (resetActions run right after them). */
    public Array actions = new Array();
    /** Collision handlers run when a contact begins, right after the actions. */
    public Array resetActions = new Array();
    /** The entity's sounds, each a SoundDefinition. */
    public Array sounds = new Array();
    Array sensors = new Array();
    public boolean enabled = false;
    public ComponentBase component = new EmptyComponent();

    /**
     * Despite the name, the part goes into parts, not components.
     */
    public final void addComponent(EntityPart part) {
        this.parts.add(part);
    }

    /**
     * Despite the name, settings go into objectSettings, not listeners.
     */
    public final void addListener(ObjectSettings settings) {
        this.objectSettings.add(settings);
    }
}
