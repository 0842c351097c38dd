package com.gardaro.core;

import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.agent.AgentRoot;
import com.gardaro.agent.AgentSystem;
import com.gardaro.agent.HashAgentSystem;
import com.gardaro.core.prefab.EntityFactory;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.component.WorldSettings;
import com.gardaro.resources.AssetService;
import com.gardaro.resources.JsonDefinitionSource;

public final class GameContext2 {
    public AssetService assets = GameContext.assets;
    public AgentRoot world;
    public EntityFactory entityFactory = new EntityFactory();
    public WorldSettings worldSettings = new WorldSettings();
    protected AgentSystem state = new HashAgentSystem();

    /**
     * Spawns a new entity. Depending on the context this may be immediate, or while physics is running
     * queued on the physics world.
     *
     * @param spawnDescription What to build and where/how to put it in the world.
     * @return the built entity, or null when the spawn was queued on the physics world
     */
    public final Entity spawn(PooledEntity spawnDescription) {
        Entity out = null;
        if (GameContext.physics.isRunning()) {
            // Physics is running: queue the description on the physics world
            GameContext.physics.state.spawnQueue.add(spawnDescription);
        } else {
            if (world.paused) {
                // Build now, hand the entity to the world's spawner
                out = entityFactory.build(spawnDescription);
                GameContext.context.world.agents.add(out);
            } else {
                // Build and add straight away
                out = entityFactory.build(spawnDescription);
                world.getState().add(out);
            }
        }
        return out;
    }

    public final void init() {
        Assets.definitions = new JsonDefinitionSource();
        world = new AgentRoot();
        state = new HashAgentSystem();
    }

    public final void broadcast(String message) {
        world.getState().all.add(message);
    }

    public final void setState(AgentSystem scenario) {
        state.updateAgents();
        state = scenario;
        state.resetTime();
    }

    public final ObjectSet getGroup(String name) {
        return world.getState().get(name);
    }

    public final AgentSystem getState() {
        return state;
    }
}
