package com.gardaro.b.prefab;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.agent.Agent;

/**
 * One part of an entity template: a fixture of the entity's body (config), something it draws
 * (image), or both. A fixture part gets its own agent, a child of the entity's, holding the
 * part's properties; contacts with the fixture reach that agent's collision handlers.
 */
public class EntityPart {

    public ImageDefinition image;

    public EntityConfig config;

    public ObjectMap properties = new ObjectMap();

    /** The fixture's own agent; null gives it a plain one. */
    public Agent agent;
}
