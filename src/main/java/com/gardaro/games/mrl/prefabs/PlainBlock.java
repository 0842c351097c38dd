/*
 * Describes a kinematic, destructible puzzle block as an EntityTemplate. It has one collision box
 * 0.8 of a tile on a side, a base image of the same size, and a smaller colour sprite. It adds a
 * destroy sound with three variants and components under string keys for health, beam damage,
 * light blasts, sound and bomb blasts. It follows the same layout as LightningBlock but uses a
 * Counter of 5 and a OneShotBehaviour in place of the LightningCaster, and it has no arrow parts.
 * Each call returns a new template.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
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
import com.gardaro.games.mrl.effects.HealthComponent;
import com.gardaro.games.mrl.effects.HealthResetAction;
import com.gardaro.games.mrl.effects.LightBlastSpawner;
import com.gardaro.games.mrl.effects.MultiSoundBehaviour;
import com.gardaro.games.mrl.effects.OneShotBehaviour;
import com.gardaro.games.mrl.effects.ResetBehaviourAction;
import com.gardaro.games.mrl.effects.ResetLightBlastAction;
import com.gardaro.games.mrl.models.Counter;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class PlainBlock extends BaseEntityDef {


    /**Subclasses must return a pre-configured EntityTemplate*/
    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = getClass().getSimpleName();

        template.physics.linearDamping = 0f;
        // Kinematic, so gravity and collisions do not move it; only a velocity set on the body
        // does.
        template.physics.bodyType = BodyType.KinematicBody;
        // These entries hold null values, so only the keys are recorded. Unlike LightningBlock,
        // there is no "Lightning_Rod" key.
        template.components.put("opaque",null);
        template.components.put("block_part",null);


        template.enabled = true;

        // One definition holds three files; healthSounds refers to it by the name "destroy_sound",
        // so the strings must match.
        SoundDefinition oneShotSound =new SoundDefinition();
        oneShotSound.name = "destroy_sound";
        oneShotSound.soundNames.add("data/audio/effects/destroy_armour_block_01.mp3");
        oneShotSound.soundNames.add("data/audio/effects/destroy_armour_block_02.mp3");
        oneShotSound.soundNames.add("data/audio/effects/destroy_armour_block_03.mp3");

        template.sounds.add(oneShotSound);

        // Passed only to the HealthComponent; LightningBlock uses 2 here.
        Counter health = new Counter(5);

        EntityConfig blockConfig = new EntityConfig();
        {
            blockConfig.type = ShapeType.BOX;
            // The sprite and image sizes below are derived from width and height, so
            // changing these values resizes the visuals as well.
            blockConfig.width = LayoutConstants.tileSize * 0.8f;
            blockConfig.height = LayoutConstants.tileSize*0.8f;
            blockConfig.name = "puzzle_block";
            blockConfig.friction = 1f;
            blockConfig.rotation = 0f;
            blockConfig.restitution = 0f;
            blockConfig.density = 1f;
            // This main box has enabled set to false, as LightningBlock's and MirrorWallBlock's
            // main boxes do.
            blockConfig.enabled = false;
        }

        template.components.put("Health",new HealthComponent(health));
        template.components.put("BeamHitHandler",new HealthDamageComponent());
        // Uses the same "dbhs" key as LightningBlock, but holds a OneShotBehaviour instead of a
        // LightningCaster.
        template.components.put("dbhs",new OneShotBehaviour());
        template.components.put("LightBlastHealthSubscriber",new LightBlastSpawner());


        MultiSoundBehaviour healthSounds = new MultiSoundBehaviour();
        healthSounds.sounds = new String[]{"destroy_sound"};
        template.components.put("SoundHealthSubscriber",healthSounds);

        template.components.put("BlockPartComponent",new BlockPart());


        template.components.put(PuzzleColours.objectColourProperty, Color.WHITE);

        // A box-only part: it has a config and no image.
        EntityPart subEntityPart = new EntityPart();
        subEntityPart.config = blockConfig;
        template.addComponent(subEntityPart);

        SpriteDefinition outerSprite = new SpriteDefinition();
        outerSprite.name = SpriteNames.BLOCK_COLOUR;
        outerSprite.shader = ShaderNames.linearLightShader;
        outerSprite.resource = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/block_color.png");
        // The colour sprite is 0.4 of the base image on each axis. If h were 1, width and
        // height would be 0.8, the image 0.8 square and this sprite 0.32 square.
        outerSprite.setWidth(blockConfig.width*0.4f);
        outerSprite.setHeight(blockConfig.height*0.4f);
        // The sprite and the base image both use zOrder 4 and differ by layer, 1 for the sprite
        // and 0 for the image.
        outerSprite.zOrder = 4;
        outerSprite.layer = 1;
        outerSprite.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart outerPart = new EntityPart();
        outerPart.image = outerSprite;
        template.addComponent(outerPart);



        ImageDefinition innerImage = new ImageDefinition();
        innerImage.resource = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/block.png");
        // The base image is exactly the size of the collision box, so it matches the body's
        // outline.
        innerImage.setWidth(blockConfig.width);
        innerImage.setHeight(blockConfig.height);
        innerImage.zOrder = 4;

        innerImage.layer = 0;
        innerImage.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart innerPart = new EntityPart();
        innerPart.image = innerImage;
        template.addComponent(innerPart);



        // This prefab passes (true, false, false); LightningBlock and MirrorWallBlock each set a
        // different one of the three flags.
        template.components.put(BombBlastHandler.componentKey,new BombBlastHandler(true,false,false));
        template.components.put("YTracker",(new BodyFollower()));

        // Four actions go into one root component; LightningBlock adds the same four plus
        // LightningHitResetAction and ResetLightningAction.
        CompositeComponent root = new CompositeComponent();
        root.add(new HealthResetAction());
        root.add(new ResetLightBlastAction());
        root.add(new ResetBehaviourAction());
        root.add(new BombDetonationListener());
        template.component = root;
        return template;
    }
}
