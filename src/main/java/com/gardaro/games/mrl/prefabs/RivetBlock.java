/*
 * Builds the template for a rivet joint: a kinematic body whose single part holds both a wall-join
 * sprite and a circle collision shape, each 2 × tileGap across. The template agent gets the
 * "block_part" key, a BlockPart and a BodyFollower, with no beam-hit or bomb handlers.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.games.mrl.ShaderNames;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.BodyFollower;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class RivetBlock extends BaseEntityDef {

    /**
     * Public and non-final; ScoreBlock reuses it as the sprite name of its colour overlay.
     */
    public static String rivetName = "RIVET";


    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = this.getClass().getSimpleName();
        template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        template.agent.setProperty("block_part", null);
        template.enabled = true;

        // With tileGap 0.1 the rivet is 0.2 across, the same as WallConstants.wallLength.
        float size = LayoutConstants.tileGap*2f;

        SpriteDefinition sprite = new SpriteDefinition();
        sprite.shader = ShaderNames.linearLightShader;
        sprite.name = rivetName;
        sprite.setWidth(size);
        sprite.setHeight(size);
        sprite.zOrder = 4;
        sprite.renderGraph = RenderGraphScreen.renderGraphName2;
        sprite.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/wall_join.png");

        EntityConfig rivet = new EntityConfig();
        rivet.type = ShapeType.CIRCLE;
        rivet.name = "puzzle_block";

        rivet.width = size;
        rivet.height = size;
        rivet.friction = WallConstants.defaultFriction;
        rivet.restitution = 0f;
        rivet.rotation = 0f;
        rivet.density = 1f;
        // Enabled at creation, unlike the wall shapes in this package, which are created disabled.
        rivet.enabled = true;


        EntityPart shapePart = new EntityPart();
        // Image and shape share one EntityPart here, whereas the walls use separate parts.
        shapePart.image = sprite;
        shapePart.config = rivet;
        template.addComponent(shapePart);
        template.agent.setProperty("BlockPartComponent", new BlockPart());
        template.agent.setProperty("YTracker", new BodyFollower());
        return template;
    }
}
