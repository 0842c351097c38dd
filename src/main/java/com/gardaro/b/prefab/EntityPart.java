package com.gardaro.b.prefab;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.agent.Agent;

/**
 * One part of an entity template: a fixture of the entity's body (config), something it draws
 * (image), or both. A named fixture part, or one given an agent, gets its own agent, a child of
 * the entity's; contacts with the fixture reach that agent's collision handlers.
 */
public class EntityPart {

    public ImageDefinition image;

    public EntityConfig config;

    public ObjectMap properties = new ObjectMap();

    /** A named part's fixture gets its own agent under this name. */
    public String name;

    /** The fixture's own agent; null gives it a plain one. */
    public Agent agent;
}
