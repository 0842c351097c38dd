/*
 * Builds the template for a static mirror block. It is laid out like BeamHitBlockPrefab, but it is
 * tagged "mirror" instead of "opaque" and uses an octagonal polygon part in place of the unit box.
 * The polygon part keeps its own Agent with an EmptyHitComponent under "BeamHitHandler", and the
 * root agent gets the BlockPart behavior.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.gardaro.agent.Agent;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.games.mrl.EntityTags;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.EmptyHitComponent;
import com.gardaro.games.mrl.menu.LevelMenu;

public class MirrorBlockPrefab extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate blockPrototype = new EntityTemplate();

        blockPrototype.tag = getClass().getSimpleName();
        blockPrototype.physics.density = 0;
        blockPrototype.physics.friction = 0.5f;
        blockPrototype.physics.bodyType = BodyType.StaticBody;
        blockPrototype.agent.setProperty("mirror", null);
        blockPrototype.agent.setProperty(EntityTags.buttonboxTag, null);


        blockPrototype.enabled = true;


        // The octagon fits in an iconSize square, with each axis-aligned side faceLength long. For
        // an iconSize of 100, faceLength is 35, halfm is 50 and half is 17.5.
        float faceLength = LevelMenu.iconSize * 0.35f;
        float halfm = LevelMenu.iconSize / 2;
        float half = faceLength / 2;
        EntityConfig m = new EntityConfig();
        m.type = ShapeType.POLYGON;
        // The eight points walk round the outline in one direction, starting on the top edge. With
        // the numbers above, the first three are (-17.5, 50), (17.5, 50) and (50, 17.5).
        m.tags.add(new Vector2(-half, halfm));
        m.tags.add(new Vector2(half, halfm));
        m.tags.add(new Vector2(halfm, half));
        m.tags.add(new Vector2(halfm, -half));
        m.tags.add(new Vector2(half, -halfm));
        m.tags.add(new Vector2(-half, -halfm));
        m.tags.add(new Vector2(-halfm, -half));
        m.tags.add(new Vector2(-halfm, half));

        m.name = "all";
        m.width = 1;
        m.height = 1;
        m.enabled = false;
        m.density = WallConstants.defaultFriction;
        m.rotation = 0;
        m.friction = 0;
        m.restitution = 1;

        Agent mirror = new Agent();
        mirror.addNamedBehavior("BeamHitHandler", new EmptyHitComponent());

        EntityPart mirrorPart = new EntityPart();
        mirrorPart.agent = mirror;
        mirrorPart.config = m;
        blockPrototype.addComponent(mirrorPart);



        blockPrototype.agent.addNamedBehavior("BlockPartComponent", new BlockPart());
        return blockPrototype;
    }
}
