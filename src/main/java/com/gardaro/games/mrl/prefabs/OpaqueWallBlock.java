/*
 * Builds the template for an opaque wall segment: a kinematic body with a tileGap-wide, tile-tall
 * collision box and a separate untinted horizontal-wall sprite named WallConstants.wallName. The
 * "opaque" key goes on both the template agent and the collision part's agent, and the part's
 * agent also holds the beam-hit handler. The block-part, bomb-blast and Y-tracking handlers sit on
 * the template agent, and the CompositeComponent gets one BombDetonationListener.
 */
package com.gardaro.games.mrl.prefabs;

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

public class OpaqueWallBlock extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        // The tag is the simple class name, "OpaqueWallBlock"; renaming the class changes it.
        template.tag = this.getClass().getSimpleName();
        template.physics.gravityScale = 0f;
        // Box2D ignores gravity and damping for kinematic bodies, so these values take effect only
        // if bodyType becomes dynamic.
        template.physics.linearDamping = 0.5f;
        template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        template.agent.setProperty("opaque", null);
        template.agent.setProperty("block_part", null);
        template.enabled = true;


        EntityConfig mainShape = new EntityConfig();
        mainShape.type = ShapeType.BOX;
        mainShape.name = "puzzle_block";
        // With tileGap 0.1 the box is 0.1 wide, while the sprite is WallConstants.wallLength = 0.2
        // wide, twice the collision width.
        mainShape.width = LayoutConstants.tileGap;
        mainShape.height = LayoutConstants.tileSize;
        mainShape.friction = WallConstants.defaultFriction;
        mainShape.restitution = 0f;
        mainShape.rotation = 0f;
        mainShape.density = 1f;
        mainShape.enabled = false;

        Agent agent = new Agent();
        agent.setProperty("opaque", null);
        agent.setProperty("BeamHitHandler", new UltimateDestroyComponent());

        EntityPart shapePart = new EntityPart();
        shapePart.config = mainShape;
        shapePart.agent = agent;
        template.addComponent(shapePart);

        SpriteDefinition s = new SpriteDefinition();
        // Unlike GrayWallBlock, no tint is set on this sprite.
        s.shader = ShaderNames.linearLightShader;
        s.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/wall_horizontal.png");
        s.name = WallConstants.wallName;
        s.setWidth(WallConstants.wallLength);
        s.setHeight(LayoutConstants.tileSize);
        s.zOrder = 3;
        s.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart spritePart = new EntityPart();
        spritePart.image = s;
        template.addComponent(spritePart);

        template.agent.setProperty("BlockPartComponent", new BlockPart());
        template.agent.setProperty(BombBlastHandler.BOMB_BLAST_RESPONSE,
                new BombBlastHandler(false, false, true));
        template.agent.setProperty("YTracker", new BodyFollower());

        CompositeComponent c = new CompositeComponent();
        template.component = c;
        c.add(new BombDetonationListener());
        return template;
    }


}
