package com.gardaro.b.prefab;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.agent.Agent;

/**
 * One part of an entity template: a fixture of the entity's body (config), something it draws
 * (image), or both. A fixture part's agent becomes a child of the entity's; contacts with the
 * fixture reach the entity's collision handlers.
 */
public class EntityPart {

    public ImageDefinition image;

    public EntityConfig config;

    public ObjectMap properties = new ObjectMap();

    /** The name of the fixture's agent among the entity's agent's children. */
    public String name;

    /** The fixture's own agent: its properties and behaviours belong to this part alone. */
    public Agent agent = new Agent();
}
