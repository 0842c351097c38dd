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

/**
 * Prefab for the lightning block: two health, four arrow parts around a centre image, and a
 * LightningCaster in the "dbhs" slot where PlainBlock has a OneShotBehaviour, plus lightning hit
 * handling and resets.
 */
public class LightningBlock extends BaseEntityDef {


    /**Subclasses must return a pre-configured EntityTemplate*/
    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = this.getClass().getSimpleName();

        // Configure the root body.
        template.physics.linearDamping = 0f;
        template.physics.bodyType = BodyType.KinematicBody;
        template.properties.setProperty("opaque",null);
        template.properties.setProperty("block_part",null);
        // This is an extra null-valued key that PlainBlock does not set; the other two keys match
        // PlainBlock's.
        template.properties.setProperty("Lightning_Rod",null);

        template.enabled = true;

        SoundDefinition oneShotSound =new SoundDefinition();
        oneShotSound.name = "destroy_sound";
        // There is only one clip, but it is still named "destroy_sound" because healthSounds below
        // refers to it by that name.
        oneShotSound.soundNames.add("data/audio/effects/lightning_strike.mp3");

        template.sounds.add(oneShotSound);

        // Two health, against PlainBlock's five.
        Counter health = new Counter(2);

        EntityConfig blockConfig = new EntityConfig();
        {
            blockConfig.type = ShapeType.BOX;
            // Both values come from the same constant, so the block config is square.
            blockConfig.friction = LayoutConstants.j;
            blockConfig.restitution = LayoutConstants.j;
            blockConfig.name = "puzzle_block";
            blockConfig.width = 1f;
            blockConfig.rotation = 0f;
            blockConfig.height = 0f;
            blockConfig.density = 1f;
            // The block config is disabled, whereas the four arrow configs below are enabled.
            blockConfig.enabled = false;
        }

        EntityPart subEntityPart = new EntityPart();
        subEntityPart.config = blockConfig;
        template.addComponent(subEntityPart);


        ImageDefinition innerImage = new ImageDefinition();
        innerImage.texture = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/lightning_block_center.png");
        innerImage.name = "BASEC";
        // Width and height come from different expressions but are equal, since restitution is j.
        // With j = 1 the centre image is 0.6 square.
        innerImage.setWidth(LayoutConstants.j*0.6f);
        innerImage.setHeight(blockConfig.restitution*0.6f);
        innerImage.depth = 3;

        innerImage.renderPass = 2;
        innerImage.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart innerPart = new EntityPart();
        innerPart.visual = innerImage;
        template.addComponent(innerPart);

        SpriteDefinition outerSprite = new SpriteDefinition();

        outerSprite.shader = ShaderNames.linearLightShader;
        outerSprite.texture = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/lightning_block_color.png");
        // The colour sprite is 0.4 of j square, smaller than the 0.6 centre image. It sets no
        // renderPass, unlike the centre image (2) and the arrows (1).
        outerSprite.setWidth(LayoutConstants.j*0.4f);
        outerSprite.setHeight(LayoutConstants.j*0.4f);
        outerSprite.name = "WHITEC";
        // Depth 5 here, against depth 3 for the centre image and all four arrows.
        outerSprite.depth = 5;
        outerSprite.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart outerPart = new EntityPart();
        outerPart.visual = outerSprite;
        template.addComponent(outerPart);

        // the right lightning symbol
        {
            // Each arrow box is half of j on a side and is offset by half its own width toward its
            // side. With j = 1 that gives a 0.5 box centred 0.25 from the middle.
            float arrowWidth = LayoutConstants.j * 0.5f;

            EntityConfig rightLightningArrowConfig = new EntityConfig();
            {
                rightLightningArrowConfig.type = ShapeType.BOX;
                rightLightningArrowConfig.friction = arrowWidth;
                rightLightningArrowConfig.restitution = arrowWidth;
                rightLightningArrowConfig.name = "none";
                rightLightningArrowConfig.width = 0f;
                // The rotations by side are right 90, left 270, bottom 0 and top 180. All four
                // arrows share one texture and differ only in rotation, offset and name.
                rightLightningArrowConfig.rotation = 90f;
                rightLightningArrowConfig.height = 0f;
                rightLightningArrowConfig.density = 1f;
                rightLightningArrowConfig.offset = new Vector2(arrowWidth /2, 0f);
                rightLightningArrowConfig.enabled = true;
            }

            ImageDefinition rightArrow = new ImageDefinition();
            rightArrow.name = "BASER";
            rightArrow.texture = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/lightning_block_arrow.png");
            rightArrow.depth = 3;
            rightArrow.renderPass = 1;
            rightArrow.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart rightArrowPart = new EntityPart();
            rightArrowPart.visual = rightArrow;
            rightArrowPart.config = rightLightningArrowConfig;
            template.addComponent(rightArrowPart);
        }

        // the left lightning symbol
        {
            float arrowWidth = LayoutConstants.j * 0.5f;

            EntityConfig rightLightningArrowConfig = new EntityConfig();
            {
                rightLightningArrowConfig.type = ShapeType.BOX;
                rightLightningArrowConfig.friction = arrowWidth;
                rightLightningArrowConfig.restitution = arrowWidth;
                rightLightningArrowConfig.name = "none";
                rightLightningArrowConfig.width = 0f;
                rightLightningArrowConfig.rotation = 270f;
                rightLightningArrowConfig.height = 0f;
                rightLightningArrowConfig.density = 1f;
                // A negative x offset places this arrow on the left. The bottom arrow uses a
                // negative y offset and the top arrow a positive one.
                rightLightningArrowConfig.offset = new Vector2(-arrowWidth /2, 0f);
                rightLightningArrowConfig.enabled = true;
            }

            ImageDefinition leftArrow = new ImageDefinition();
            leftArrow.name = "BASEL";
            leftArrow.texture = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/lightning_block_arrow.png");
            leftArrow.depth = 3;
            leftArrow.renderPass = 1;
            leftArrow.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart leftArrowPart = new EntityPart();
            leftArrowPart.visual = leftArrow;
            leftArrowPart.config = rightLightningArrowConfig;
            template.addComponent(leftArrowPart);
        }

        // the bottom lightning symbol
        {
            float arrowWidth = LayoutConstants.j * 0.5f;

            EntityConfig rightLightningArrowConfig = new EntityConfig();
            {
                rightLightningArrowConfig.type = ShapeType.BOX;
                rightLightningArrowConfig.friction = arrowWidth;
                rightLightningArrowConfig.restitution = arrowWidth;
                rightLightningArrowConfig.name = "none";
                rightLightningArrowConfig.width = 0f;
                rightLightningArrowConfig.rotation = 0f;
                rightLightningArrowConfig.height = 0f;
                rightLightningArrowConfig.density = 1f;
                rightLightningArrowConfig.offset = new Vector2(0, -arrowWidth /2);
                rightLightningArrowConfig.enabled = true;
            }

            ImageDefinition bottomArrow = new ImageDefinition();
            bottomArrow.name = "BASEB";
            bottomArrow.texture = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/lightning_block_arrow.png");
            bottomArrow.depth = 3;
            bottomArrow.renderPass = 1;
            bottomArrow.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart bottomArrowPart = new EntityPart();
            bottomArrowPart.visual = bottomArrow;
            bottomArrowPart.config = rightLightningArrowConfig;
            template.addComponent(bottomArrowPart);
        }

        // the top lightning symbol
        {
            float arrowWidth = LayoutConstants.j * 0.5f;

            EntityConfig topLightningArrowConfig = new EntityConfig();
            {
                topLightningArrowConfig.type = ShapeType.BOX;
                topLightningArrowConfig.friction = arrowWidth;
                topLightningArrowConfig.restitution = arrowWidth;
                topLightningArrowConfig.name = "none";
                topLightningArrowConfig.width = 0f;
                topLightningArrowConfig.rotation = 180f;
                topLightningArrowConfig.height = 0f;
                topLightningArrowConfig.density = 1f;
                topLightningArrowConfig.offset = new Vector2(0, arrowWidth /2);
                topLightningArrowConfig.enabled = true;
            }

            ImageDefinition topArrow = new ImageDefinition();
            topArrow.name = "BASET";
            topArrow.texture = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/lightning_block_arrow.png");
            topArrow.depth = 3;
            topArrow.renderPass = 1;
            topArrow.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart topArrowPart = new EntityPart();
            topArrowPart.visual = topArrow;
            topArrowPart.config = topLightningArrowConfig;
            template.addComponent(topArrowPart);
        }

        template.properties.setProperty("Health",new HealthComponent(health));
        template.properties.setProperty("BeamHitHandler",new HealthDamageComponent());
        template.properties.setProperty("dbhs",new LightningCaster());
        template.properties.setProperty("LightBlastHealthSubscriber",new LightBlastSpawner());

        MultiSoundBehaviour healthSounds = new MultiSoundBehaviour();
        healthSounds.sounds = new String[]{"destroy_sound"};
        template.properties.setProperty("SoundHealthSubscriber",healthSounds);

        template.properties.setProperty("BlockPartComponent",new BlockPart());
        template.properties.setProperty(PuzzleColours.objectColourProperty, Color.WHITE);
        // This handler is paired with LightningHitResetAction and ResetLightningAction in the
        // root; PlainBlock has none of the three.
        template.properties.setProperty("LightningHitHandler",new LightningHitHandler());
        // Only the second flag is set, unlike PlainBlock, which sets the first.
        template.properties.setProperty(BombBlastHandler.componentKey,new BombBlastHandler(false,true,false));
        template.properties.setProperty("YTracker",(new BodyFollower()));

        // Same order as PlainBlock, with the two lightning resets inserted before
        // BombDetonationListener.
        CompositeComponent root = new CompositeComponent();
        root.add(new HealthResetAction());
        root.add(new ResetLightBlastAction());
        root.add(new ResetBehaviourAction());
        root.add(new LightningHitResetAction());
        root.add(new ResetLightningAction());
        root.add(new BombDetonationListener());
        template.rootComponent = root;
        return template;
    }

    /**
     * Passes each side named by blockType to blockSides, one call per side. A BlockType with no
     * case here passes nothing, and a null blockType throws NullPointerException from the switch.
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
            // The two-side cases do not share one call order: here RIGHT is passed before LEFT,
            // while FBL and FTL pass LEFT first.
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
            // Each of the four H cases passes every side except one: FLH omits RIGHT, FTH omits
            // BOTTOM, FRH omits LEFT and FBH omits TOP.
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
            // This is the last case, so no break is needed.
            case FAA:
                blockSides.add(BlockSide.RIGHT);
                blockSides.add(BlockSide.LEFT);
                blockSides.add(BlockSide.TOP);
                blockSides.add(BlockSide.BOTTOM);
        }
    }
}
