/*
 * Builds the template for a gray wall: a kinematic body with a narrow box collision part, a
 * gray-tinted horizontal-wall sprite part, and template-level handlers for block parts, bomb
 * blasts and Y tracking. The collision part carries its own agent with the beam-hit handler and an
 * "opaque" key, which is also set on the template's agent. A CompositeComponent holding a
 * BombDetonationListener is installed last.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.agent.Agent;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.games.mrl.ShaderNames;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.BodyFollower;
import com.gardaro.games.mrl.behaviors.BombBlastHandler;
import com.gardaro.games.mrl.behaviors.BombDetonationListener;
import com.gardaro.games.mrl.behaviors.UltimateDestroyComponent;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class GrayWallBlock extends BaseEntityDef {
    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = this.getClass().getSimpleName();
        template.physics.gravityScale = 0f;
        // No linearDamping is set here, unlike the diagonal, mirror and opaque walls.
        template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        template.agent.setProperty("opaque", null);
        template.agent.setProperty("block_part", null);
        template.enabled = true;
        // The box is 0.099999994 of a tile wide; with tileSize 1 that gives a collision box about
        // 0.1 wide and 1 tall.
        float size = 0.099999994f * LayoutConstants.tileSize;

        EntityConfig mainShape = new EntityConfig();
        mainShape.type = ShapeType.BOX;
        mainShape.name = "puzzle_block";
        mainShape.width = size;
        mainShape.height = LayoutConstants.tileSize;
        // Friction is fixed at 1 here, while the other walls in this package use
        // WallConstants.defaultFriction (0.5).
        mainShape.friction = 1f;
        mainShape.restitution = 0f;
        mainShape.rotation = 0f;
        mainShape.density = 1f;
        mainShape.enabled = false;

        EntityPart shapePart = new EntityPart();
        shapePart.config = mainShape;
        Agent agent = new Agent();
        agent.setProperty("BeamHitHandler", new UltimateDestroyComponent());
        agent.setProperty("opaque", null);
        shapePart.agent = agent;
        template.addComponent(shapePart);

        SpriteDefinition sprite = new SpriteDefinition();
        sprite.shader = ShaderNames.linearLightShader;
        sprite.tint = Color.GRAY;
        sprite.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/wall_horizontal.png");
        // The sprite width comes from WallConstants.wallLength (2 × tileGap), not from the box
        // width, so the image and the collision box can differ in width.
        sprite.setWidth(WallConstants.wallLength);
        sprite.setHeight(LayoutConstants.tileSize);
        sprite.zOrder = 3;
        sprite.renderGraph = RenderGraphScreen.renderGraphName2;
        EntityPart spritePart = new EntityPart();
        spritePart.image = sprite;
        template.addComponent(spritePart);

        template.agent.setProperty("BlockPartComponent", new BlockPart());
        template.agent.setProperty(BombBlastHandler.BOMB_BLAST_RESPONSE,
                new BombBlastHandler(true, false, false));
        template.agent.setProperty("YTracker", new BodyFollower());
        CompositeComponent c = new CompositeComponent();
        template.component = c;
        c.add(new BombDetonationListener());
        return template;
    }
}
