/*
 * Builds the template for a static, tile-sized block that stops beams. The root body carries the
 * "opaque" and buttonbox properties plus a BlockPart behavior. A single 1 by 1 box part has its
 * own Agent, whose "BeamHitHandler" slot holds an EmptyHitComponent. Each call to create() builds
 * new objects throughout, so no two templates share parts or behaviors.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.gardaro.agent.Agent;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.games.mrl.EntityTags;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.EmptyHitComponent;

public class BeamHitBlockPrefab extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate blockPrototype = new EntityTemplate();

        blockPrototype.tag = getClass().getSimpleName();
        blockPrototype.physics.density = 0;
        blockPrototype.physics.friction = 0.5f;
        blockPrototype.physics.bodyType = BodyType.StaticBody;
        blockPrototype.agent.setProperty("opaque", null);
        blockPrototype.agent.setProperty(EntityTags.buttonboxTag, null);

        blockPrototype.enabled = true;

        EntityConfig collision = new EntityConfig();
        collision.type = ShapeType.BOX;
        collision.name = "all";
        collision.width = 1;
        collision.height = 1;
        collision.enabled = false;


        collision.density = WallConstants.defaultFriction;
        collision.rotation = 0;
        collision.friction = 0;
        collision.restitution = 1;

        // Gives the collision part an Agent separate from blockPrototype.agent, so the hit handler
        // is registered on that part rather than on the whole block.
        Agent beamHitAgain = new Agent();
        beamHitAgain.addNamedBehavior("BeamHitHandler", new EmptyHitComponent());

        EntityPart part = new EntityPart();
        part.agent = beamHitAgain;
        part.config = collision;
        blockPrototype.addComponent(part);

        blockPrototype.agent.addNamedBehavior("BlockPartComponent", new BlockPart());
        return blockPrototype;
    }
}
