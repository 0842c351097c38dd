/*
 * Builds the template for a mirror wall segment: a kinematic body with a tileGap-wide, tile-tall
 * box collision part and a separate horizontal-wall sprite named WallConstants.wallName. The
 * "mirror" key is set on both the template agent and the collision part's agent, and the part's
 * agent also holds the beam-hit handler. The block-part, bomb-blast and Y-tracking handlers live
 * on the template agent. Apart from the key name, every value matches OpaqueWallBlock.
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

public class MirrorWallBlock2 extends BaseEntityDef {
    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = this.getClass().getSimpleName();
        template.physics.gravityScale = 0f;
        template.physics.linearDamping = 0.5f;
        template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        template.agent.setProperty("mirror", null);
        template.agent.setProperty("block_part", null);
        template.enabled = true;


        EntityConfig mainShape = new EntityConfig();
        mainShape.type = ShapeType.BOX;
        mainShape.name = "puzzle_block";
        // The collision box is one tileGap wide, while the sprite below is wallLength = 2 ×
        // tileGap wide; with tileGap 0.1 the box is 0.1 wide and the image 0.2.
        mainShape.width = LayoutConstants.tileGap;
        mainShape.height = LayoutConstants.tileSize;
        mainShape.friction = WallConstants.defaultFriction;
        mainShape.restitution = 0f;
        mainShape.rotation = 0f;
        mainShape.density = 1f;
        // The shape is created disabled, like the other wall shapes here; RivetBlock and
        // ScoreBlock enable theirs.
        mainShape.enabled = false;

        EntityPart shapePart = new EntityPart();
        shapePart.config = mainShape;

        Agent agent = new Agent();
        agent.setProperty("mirror", null);
        agent.setProperty("BeamHitHandler", new UltimateDestroyComponent());

        shapePart.agent = agent;

        template.addComponent(shapePart);

        SpriteDefinition sprite = new SpriteDefinition();
        sprite.shader = ShaderNames.linearLightShader;
        sprite.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/wall_horizontal.png");
        sprite.name = WallConstants.wallName;
        sprite.setWidth(WallConstants.wallLength);
        sprite.setHeight(LayoutConstants.tileSize);
        sprite.zOrder = 3;
        sprite.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart spritePart = new EntityPart();
        spritePart.image = sprite;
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
