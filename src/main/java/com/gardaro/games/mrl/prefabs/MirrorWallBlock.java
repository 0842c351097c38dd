/*
 * Describes a dynamic wall piece as an EntityTemplate. It has one thin, tall collision box whose
 * part carries its own Agent with a beam-hit property, a wall sprite matched to that box's height,
 * and two grey circles scaled from the wall thickness. The template is keyed "mirror" and
 * "block_part" and registers a BlockPart and a BombBlastHandler. Its root component holds only a
 * BombDetonationListener. Each call builds a new template.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.gardaro.agent.Agent;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.games.mrl.ShaderNames;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.BombBlastHandler;
import com.gardaro.games.mrl.behaviors.BombDetonationListener;
import com.gardaro.games.mrl.behaviors.FizzleHingeComponent;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class MirrorWallBlock extends BaseEntityDef {


    /**Subclasses must return a pre-configured EntityTemplate*/
    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = getClass().getSimpleName();

        template.physics.linearDamping = 0f;
        template.physics.density = 0.5f;
        template.physics.friction=0f;
        // Dynamic, unlike the kinematic PlainBlock and LightningBlock, so Box2D moves this body
        // under forces and collisions. Template-level density 0.5 and friction 0 are set alongside
        // it.
        template.physics.bodyType = BodyType.DynamicBody;
        template.components.put("mirror",null);
        template.components.put("block_part",null);

        template.enabled = true;

        // wallLength is two tiles minus four wall thicknesses, because the subtracted term is the
        // same product as wallTh. With tileSize 10, wallTh is about 1 and wallLength about 16.
        float wallTh = LayoutConstants.tileSize * 0.099999994f;
        float wallLength = LayoutConstants.tileSize * 2 - 4 * LayoutConstants.tileSize*0.099999994f;

        String imagePath = "data/texture/entity/wall_horizontal.png";

        // The box is wallTh wide and wallLength tall at rotation 0, so its long axis runs along y.
        EntityConfig wallConfig = new EntityConfig();
        {
            wallConfig.type = ShapeType.BOX;
            wallConfig.name = "puzzle_block";
            wallConfig.width = wallTh;
            wallConfig.height = wallLength;
            wallConfig.friction = WallConstants.defaultFriction;
            wallConfig.rotation = 0f;
            wallConfig.restitution = 0f;
            wallConfig.density = 1f;
            wallConfig.enabled = false;
        }

        // These properties sit on the wall part's own Agent, not in template.components, so the
        // "BeamHitHandler" entry belongs to this part alone. The block prefabs put their handler
        // in template.components instead.
        Agent agent = new Agent();
        agent.setProperty("mirror",null);
        agent.setProperty("BeamHitHandler",new FizzleHingeComponent());

        EntityPart wallPart = new EntityPart();
        wallPart.agent = agent;
        wallPart.config = wallConfig;
        template.addComponent(wallPart);

        SpriteDefinition wallSprite = new SpriteDefinition();
        wallSprite.shader = ShaderNames.linearLightShader;
        wallSprite.resource = new ResourceDescriptor(ResourceType.TEXTURE,imagePath);
        wallSprite.name = WallConstants.wallName;
        wallSprite.setWidth(WallConstants.wallLength);
        // The height follows the collision box, so changing wallLength changes the sprite's height
        // too.
        wallSprite.setHeight(wallConfig.height);
        wallSprite.zOrder = 3;
        wallSprite.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart wallSpritePart = new EntityPart();
        wallSpritePart.image = wallSprite;
        template.addComponent(wallSpritePart);

        ImageDefinition outerImage = new ImageDefinition();
        outerImage.resource = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/circle_white.png");
        outerImage.tint = Color.LIGHT_GRAY;
        // The outer circle is three wall thicknesses across and the inner one two, both square;
        // with wallTh 1 they are 3 and 2 wide, tinted light grey and dark grey.
        outerImage.setWidth(wallConfig.width * 3f);
        outerImage.setHeight(outerImage.getWidth());
        outerImage.zOrder = 3;
        outerImage.renderGraph= RenderGraphScreen.renderGraphName2;

        EntityPart outerPart = new EntityPart();
        outerPart.image = outerImage;
        template.addComponent(outerPart);

        ImageDefinition innerImage = new ImageDefinition();
        innerImage.resource = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/circle_white.png");
        innerImage.tint = Color.DARK_GRAY;
        innerImage.setWidth(wallConfig.width * 2f);
        innerImage.setHeight(innerImage.getWidth());
        innerImage.zOrder = 3;
        innerImage.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart innerPart = new EntityPart();
        innerPart.image = innerImage;
        template.addComponent(innerPart);


        template.components.put("BlockPartComponent",new BlockPart());
        // This prefab passes the flags (false, false, true) to BombBlastHandler.
        template.components.put(BombBlastHandler.componentKey,new BombBlastHandler(false,false,true));

        // Holds only a BombDetonationListener. No HealthComponent is registered here, and none of
        // the reset actions the block prefabs add appear.
        CompositeComponent root = new CompositeComponent();
        root.add(new BombDetonationListener());
        template.component = root;
        return template;
    }
}
