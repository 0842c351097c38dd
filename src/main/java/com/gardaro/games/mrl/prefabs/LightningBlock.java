/*
 * Describes a kinematic puzzle block as an EntityTemplate. create() builds one collision box, a
 * centre image and a colour sprite, and four parts that use the same arrow texture. Each arrow
 * part has its own box, rotated and offset to sit right of, left of, below or above the centre. It
 * then registers behaviour components under string keys and adds a CompositeComponent of reset
 * actions. Each call returns a fresh template, and the class keeps no state. The static addSides
 * fills a caller's set with the BlockSide values that a given BlockType maps to.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.audio.SoundDefinition;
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
import com.gardaro.games.mrl.behaviors.BodyFollower;
import com.gardaro.games.mrl.behaviors.BombBlastHandler;
import com.gardaro.games.mrl.behaviors.BombDetonationListener;
import com.gardaro.games.mrl.behaviors.HealthDamageComponent;
import com.gardaro.games.mrl.behaviors.LightningHitHandler;
import com.gardaro.games.mrl.behaviors.LightningHitResetAction;
import com.gardaro.games.mrl.effects.HealthComponent;
import com.gardaro.games.mrl.effects.HealthResetAction;
import com.gardaro.games.mrl.effects.LightBlastSpawner;
import com.gardaro.games.mrl.effects.LightningCaster;
import com.gardaro.games.mrl.effects.MultiSoundBehaviour;
import com.gardaro.games.mrl.effects.ResetBehaviourAction;
import com.gardaro.games.mrl.effects.ResetLightBlastAction;
import com.gardaro.games.mrl.effects.ResetLightningAction;
import com.gardaro.games.mrl.models.Counter;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class LightningBlock extends BaseEntityDef {


    /**Subclasses must return a pre-configured EntityTemplate*/
    @Override
    public final EntityTemplate create() {
        // Built fresh on every call; nothing here is cached between calls.
        EntityTemplate template = new EntityTemplate();
        // The tag is the runtime class's simple name: "LightningBlock" for this class, or a
        // subclass's own name if a subclass calls this final method.
        template.tag = this.getClass().getSimpleName();

        // Configure the root body.
        template.physics.linearDamping = 0f;
        // A kinematic Box2D body is not moved by gravity or collisions, only by a velocity set on
        // it.
        template.physics.bodyType = BodyType.KinematicBody;
        // These three entries hold null values, so the key is the only data each one carries.
        template.components.put("opaque",null);
        template.components.put("block_part",null);
        template.components.put("Lightning_Rod",null);

        template.enabled = true;

        // healthSounds below lists this same name, so the two strings must be kept in step.
        SoundDefinition oneShotSound =new SoundDefinition();
        oneShotSound.name = "destroy_sound";
        // One file is listed here; PlainBlock lists three under the same name.
        oneShotSound.soundNames.add("data/audio/effects/lightning_strike.mp3");

        template.sounds.add(oneShotSound);

        // Created here and handed only to the HealthComponent below; PlainBlock builds its Counter
        // with 5 instead of 2.
        Counter health = new Counter(2);

        // The block's own collision box, sized by LayoutConstants.tileInner, which the centre
        // image, colour sprite and arrows below are also scaled from.
        EntityConfig blockConfig = new EntityConfig();
        {
            blockConfig.type = ShapeType.BOX;
            blockConfig.width = LayoutConstants.tileInner;
            blockConfig.height = LayoutConstants.tileInner;
            blockConfig.name = "puzzle_block";
            blockConfig.friction = 1f;
            blockConfig.rotation = 0f;
            blockConfig.restitution = 0f;
            blockConfig.density = 1f;
            // The four arrow configs set enabled to true, but this main box is created with
            // enabled false.
            blockConfig.enabled = false;
        }

        // A part with a config and no image, so it adds only the box shape.
        EntityPart subEntityPart = new EntityPart();
        subEntityPart.config = blockConfig;
        template.addComponent(subEntityPart);


        // The centre image has zOrder 3, the same as the four arrows, but it is on layer 2 while
        // the arrows are on layer 1.
        ImageDefinition innerImage = new ImageDefinition();
        innerImage.resource = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/lightning_block_center.png");
        innerImage.name = "BASEC";
        // Width and height come from different expressions but are equal, since height is j.
        // With j = 1 the centre image is 0.6 square.
        innerImage.setWidth(LayoutConstants.tileInner*0.6f);
        innerImage.setHeight(blockConfig.height*0.6f);
        innerImage.zOrder = 3;

        innerImage.layer = 2;
        // Every image and sprite in this prefab uses renderGraphName2.
        innerImage.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart innerPart = new EntityPart();
        innerPart.image = innerImage;
        template.addComponent(innerPart);

        // The colour sprite uses the linear light shader and has zOrder 5, higher than the zOrder
        // of 3 on every other image here.
        SpriteDefinition outerSprite = new SpriteDefinition();

        outerSprite.shader = ShaderNames.linearLightShader;
        outerSprite.resource = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/lightning_block_color.png");
        // Both sides are scaled from tileInner, so the sprite is 0.4 of the body box on each axis.
        // With tileInner 1 it is 0.4 square, two thirds of the 0.6 centre image.
        outerSprite.setWidth(LayoutConstants.tileInner*0.4f);
        outerSprite.setHeight(LayoutConstants.tileInner*0.4f);
        outerSprite.name = "WHITEC";
        outerSprite.zOrder = 5;
        outerSprite.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart outerPart = new EntityPart();
        outerPart.image = outerSprite;
        template.addComponent(outerPart);

        // the right lightning symbol
        {
            // Each arrow box is half the inner tile on a side and is centred half its own width
            // from the body centre, so its outer edge meets the block's edge. With tileInner 1,
            // arrowWidth is 0.5, the offset is 0.25, and the box spans 0 to 0.5 along its axis.
            float arrowWidth = LayoutConstants.tileInner * 0.5f;

            EntityConfig rightLightningArrowConfig = new EntityConfig();
            {
                rightLightningArrowConfig.type = ShapeType.BOX;
                rightLightningArrowConfig.width = arrowWidth;
                rightLightningArrowConfig.height = arrowWidth;
                rightLightningArrowConfig.name = "none";
                rightLightningArrowConfig.friction = 0f;
                // A rotation of 90, where the bottom arrow uses 0, the top 180 and the left 270.
                // The four arrows share one texture and differ only in rotation, offset and image
                // name.
                rightLightningArrowConfig.rotation = 90f;
                rightLightningArrowConfig.restitution = 0f;
                rightLightningArrowConfig.density = 1f;
                // The positive x offset puts this box on the right half of the block.
                rightLightningArrowConfig.offset = new Vector2(arrowWidth /2, 0f);
                rightLightningArrowConfig.enabled = true;
            }

            ImageDefinition rightArrow = new ImageDefinition();
            rightArrow.name = "BASER";
            rightArrow.resource = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/lightning_block_arrow.png");
            rightArrow.zOrder = 3;
            rightArrow.layer = 1;
            rightArrow.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart rightArrowPart = new EntityPart();
            rightArrowPart.image = rightArrow;
            // This part carries both an image and a config, so each arrow gets its own box as well
            // as its picture, unlike the centre image and the colour sprite.
            rightArrowPart.config = rightLightningArrowConfig;
            template.addComponent(rightArrowPart);
        }

        // the left lightning symbol
        {
            float arrowWidth = LayoutConstants.tileInner * 0.5f;

            EntityConfig rightLightningArrowConfig = new EntityConfig();
            {
                rightLightningArrowConfig.type = ShapeType.BOX;
                rightLightningArrowConfig.width = arrowWidth;
                rightLightningArrowConfig.height = arrowWidth;
                rightLightningArrowConfig.name = "none";
                rightLightningArrowConfig.friction = 0f;
                rightLightningArrowConfig.rotation = 270f;
                rightLightningArrowConfig.restitution = 0f;
                rightLightningArrowConfig.density = 1f;
                // The negative x offset mirrors the right arrow onto the left half.
                rightLightningArrowConfig.offset = new Vector2(-arrowWidth /2, 0f);
                rightLightningArrowConfig.enabled = true;
            }

            ImageDefinition leftArrow = new ImageDefinition();
            leftArrow.name = "BASEL";
            leftArrow.resource = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/lightning_block_arrow.png");
            leftArrow.zOrder = 3;
            leftArrow.layer = 1;
            leftArrow.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart leftArrowPart = new EntityPart();
            leftArrowPart.image = leftArrow;
            leftArrowPart.config = rightLightningArrowConfig;
            template.addComponent(leftArrowPart);
        }

        // the bottom lightning symbol
        {
            float arrowWidth = LayoutConstants.tileInner * 0.5f;

            EntityConfig rightLightningArrowConfig = new EntityConfig();
            {
                rightLightningArrowConfig.type = ShapeType.BOX;
                rightLightningArrowConfig.width = arrowWidth;
                rightLightningArrowConfig.height = arrowWidth;
                rightLightningArrowConfig.name = "none";
                rightLightningArrowConfig.friction = 0f;
                rightLightningArrowConfig.rotation = 0f;
                rightLightningArrowConfig.restitution = 0f;
                rightLightningArrowConfig.density = 1f;
                // The negative y offset puts this arrow on the lower half; the top arrow uses the
                // same distance with positive y.
                rightLightningArrowConfig.offset = new Vector2(0, -arrowWidth /2);
                rightLightningArrowConfig.enabled = true;
            }

            ImageDefinition bottomArrow = new ImageDefinition();
            bottomArrow.name = "BASEB";
            bottomArrow.resource = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/lightning_block_arrow.png");
            bottomArrow.zOrder = 3;
            bottomArrow.layer = 1;
            bottomArrow.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart bottomArrowPart = new EntityPart();
            bottomArrowPart.image = bottomArrow;
            bottomArrowPart.config = rightLightningArrowConfig;
            template.addComponent(bottomArrowPart);
        }

        // the top lightning symbol
        {
            float arrowWidth = LayoutConstants.tileInner * 0.5f;

            EntityConfig topLightningArrowConfig = new EntityConfig();
            {
                topLightningArrowConfig.type = ShapeType.BOX;
                topLightningArrowConfig.width = arrowWidth;
                topLightningArrowConfig.height = arrowWidth;
                topLightningArrowConfig.name = "none";
                topLightningArrowConfig.friction = 0f;
                topLightningArrowConfig.rotation = 180f;
                topLightningArrowConfig.restitution = 0f;
                topLightningArrowConfig.density = 1f;
                topLightningArrowConfig.offset = new Vector2(0, arrowWidth /2);
                topLightningArrowConfig.enabled = true;
            }

            ImageDefinition topArrow = new ImageDefinition();
            topArrow.name = "BASET";
            topArrow.resource = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/lightning_block_arrow.png");
            topArrow.zOrder = 3;
            topArrow.layer = 1;
            topArrow.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart topArrowPart = new EntityPart();
            topArrowPart.image = topArrow;
            topArrowPart.config = topLightningArrowConfig;
            template.addComponent(topArrowPart);
        }

        // The health component wraps the Counter created above.
        template.components.put("Health",new HealthComponent(health));
        template.components.put("BeamHitHandler",new HealthDamageComponent());
        // The "dbhs" key holds a LightningCaster here, while PlainBlock stores a OneShotBehaviour
        // under the same key, so a lookup by this key gets the behaviour specific to each block.
        template.components.put("dbhs",new LightningCaster());
        template.components.put("LightBlastHealthSubscriber",new LightBlastSpawner());

        // The entry matches oneShotSound.name, the name of a SoundDefinition in template.sounds,
        // not a file path.
        MultiSoundBehaviour healthSounds = new MultiSoundBehaviour();
        healthSounds.sounds = new String[]{"destroy_sound"};
        template.components.put("SoundHealthSubscriber",healthSounds);

        template.components.put("BlockPartComponent",new BlockPart());
        // White under the shared colour property key; PlainBlock stores the same value.
        template.components.put(PuzzleColours.objectColourProperty, Color.WHITE);
        template.components.put("LightningHitHandler",new LightningHitHandler());
        // The three booleans differ for each prefab: this block passes (false, true, false),
        // PlainBlock (true, false, false) and MirrorWallBlock (false, false, true).
        template.components.put(BombBlastHandler.componentKey,new BombBlastHandler(false,true,false));
        template.components.put("YTracker",(new BodyFollower()));

        // The six actions are gathered into one CompositeComponent, which is assigned as the
        // template's single root component.
        CompositeComponent root = new CompositeComponent();
        root.add(new HealthResetAction());
        root.add(new ResetLightBlastAction());
        root.add(new ResetBehaviourAction());
        root.add(new LightningHitResetAction());
        root.add(new ResetLightningAction());
        root.add(new BombDetonationListener());
        template.component = root;
        return template;
    }

    /**
     * Adds the sides for blockType to blockSides and never removes any, so calls for several types
     * build up their union. Because it is a set, a side added twice is stored once. A blockType
     * with no case here leaves the set unchanged, and a null blockType throws NullPointerException
     * from the switch. For example, FTH adds RIGHT, LEFT and TOP.
     */
    public static void addSides(BlockType blockType, ObjectSet blockSides){
        switch (blockType){
            case FLL:
                blockSides.add(BlockSide.LEFT);
                break;
            case FRR:
                blockSides.add(BlockSide.RIGHT);
                break;
            case FTT:
                blockSides.add(BlockSide.TOP);
                break;
            case FBB:
                blockSides.add(BlockSide.BOTTOM);
                break;
            case FLR:
                blockSides.add(BlockSide.RIGHT);
                blockSides.add(BlockSide.LEFT);
                break;
            case FTR:
                blockSides.add(BlockSide.RIGHT);
                blockSides.add(BlockSide.TOP);
                break;
            case FBR:
                blockSides.add(BlockSide.RIGHT);
                blockSides.add(BlockSide.BOTTOM);
                break;
            case FBT:
                blockSides.add(BlockSide.TOP);
                blockSides.add(BlockSide.BOTTOM);
                break;
            case FBL:
                blockSides.add(BlockSide.LEFT);
                blockSides.add(BlockSide.BOTTOM);
                break;
            case FTL:
                blockSides.add(BlockSide.LEFT);
                blockSides.add(BlockSide.TOP);
                break;
            case FLH:
                blockSides.add(BlockSide.LEFT);
                blockSides.add(BlockSide.TOP);
                blockSides.add(BlockSide.BOTTOM);
                break;
            case FTH:
                blockSides.add(BlockSide.RIGHT);
                blockSides.add(BlockSide.LEFT);
                blockSides.add(BlockSide.TOP);
                break;
            case FRH:
                blockSides.add(BlockSide.RIGHT);
                blockSides.add(BlockSide.TOP);
                blockSides.add(BlockSide.BOTTOM);
                break;
            case FBH:
                blockSides.add(BlockSide.RIGHT);
                blockSides.add(BlockSide.LEFT);
                blockSides.add(BlockSide.BOTTOM);
                break;
            // No break is needed because this is the last case; all four sides are added.
            case FAA:
                blockSides.add(BlockSide.RIGHT);
                blockSides.add(BlockSide.LEFT);
                blockSides.add(BlockSide.TOP);
                blockSides.add(BlockSide.BOTTOM);
        }
    }
}
