/*
 * Builds the template for a score block from several linked pieces: a kinematic box collision part
 * at 0.8 of a tile, a coloured overlay image, a base image and a destroy sound. Health, beam-hit,
 * chain, light-blast, sound, block-part, colour and bomb handlers go on the agent. The pieces are
 * tied by shared objects and names: the health Counter feeds the HealthComponent, the sound named
 * "destroy_sound" is the one MultiSoundBehaviour lists, and both images take their size from the
 * collision box. The reset actions and the bomb detonation listener are grouped in the template's
 * CompositeComponent.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef;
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
import com.gardaro.games.mrl.action.BombProximityAction;
import com.gardaro.games.mrl.action.BombResetComponent;
import com.gardaro.games.mrl.behaviors.BodyFollower;
import com.gardaro.games.mrl.behaviors.BombBlastHandler;
import com.gardaro.games.mrl.behaviors.BombDetonationListener;
import com.gardaro.games.mrl.behaviors.CounterBlock;
import com.gardaro.games.mrl.behaviors.HealthDamageComponent;
import com.gardaro.games.mrl.effects.ChainKillBehaviour;
import com.gardaro.games.mrl.effects.HealthComponent;
import com.gardaro.games.mrl.effects.HealthResetAction;
import com.gardaro.games.mrl.effects.LightBlastSpawner;
import com.gardaro.games.mrl.effects.MultiSoundBehaviour;
import com.gardaro.games.mrl.effects.ResetChainAction;
import com.gardaro.games.mrl.effects.ResetLightBlastAction;
import com.gardaro.games.mrl.models.Counter;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class ScoreBlock extends BaseEntityDef {
    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = this.getClass().getSimpleName();
        template.physics.gravityScale = 0f;
        template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        template.agent.setProperty("opaque", null);
        template.agent.setProperty("block_part", null);
        template.enabled = true;
        SoundDefinition destroySound = new SoundDefinition();
        // This name must match the entry in soundSubscriber.sounds below; changing one without the
        // other leaves them referring to different names.
        destroySound.name = "destroy_sound";
        destroySound.soundNames.add("data/audio/effects/destroy_multiplier_normal.mp3");
        template.sounds.add(destroySound);
        // The Counter is built with 2 and handed to the HealthComponent set on the agent below.
        Counter healthCounter = new Counter(2);
        EntityConfig mainShape = new EntityConfig();
        mainShape.type = ShapeType.BOX;
        mainShape.width = LayoutConstants.tileSize*0.8f;
        mainShape.height = LayoutConstants.tileSize*0.8f;
        mainShape.name = "puzzle_block";
        mainShape.friction = 1f;
        mainShape.restitution = 0f;
        mainShape.rotation = 0f;
        mainShape.density = 1f;
        mainShape.enabled = true;
        EntityPart shapePart = new EntityPart();
        shapePart.config = mainShape;
        template.addComponent(shapePart);
        SpriteDefinition colorOverlay = new SpriteDefinition();
        colorOverlay.shader = ShaderNames.linearLightShader;
        colorOverlay.name = RivetBlock.rivetName;
        colorOverlay.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/add_score_color.png");
        // The overlay size reads mainShape.width and height, so these lines must come after those
        // are set; with tileSize 1 the box is 0.8 and the overlay is 0.8 ×
        // LayoutConstants.spacing.
        colorOverlay.setWidth(mainShape.width *LayoutConstants.spacing);
        colorOverlay.setHeight(mainShape.height *LayoutConstants.spacing);
        colorOverlay.zOrder = 4;
        // The overlay has the same zOrder 4 as the base image; the two differ in layer, 1 here and
        // 0 on the base image.
        colorOverlay.layer = 1;
        colorOverlay.renderGraph = RenderGraphScreen.renderGraphName2;
        EntityPart colorOverlayShape = new EntityPart();
        colorOverlayShape.image = colorOverlay;
        template.addComponent(colorOverlayShape);
        ImageDefinition sprite = new ImageDefinition();
        sprite.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/add_score.png");
        // The base image matches the collision box exactly and, as an ImageDefinition, has no
        // shader set, unlike the overlay.
        sprite.setWidth(mainShape.width);
        sprite.setHeight(mainShape.height);
        sprite.zOrder = 4;
        sprite.layer =0;
        sprite.renderGraph = RenderGraphScreen.renderGraphName2;
        EntityPart subShape = new EntityPart();
        subShape.image = sprite;
        template.addComponent(subShape);
        template.agent.setProperty("Health", new HealthComponent(healthCounter));
        template.agent.setProperty("BeamHitHandler", new HealthDamageComponent());
        template.agent.setProperty("dbhs", new ChainKillBehaviour());
        LightBlastSpawner lightBlastSpawner = new LightBlastSpawner();
        // Names are given as simple class names, the same form each prefab here uses for its tag;
        // renaming ParticleBlastSmallPrefab changes this string.
        lightBlastSpawner.names = new String[]{ParticleBlastSmallPrefab.class.getSimpleName()};
        template.agent.setProperty("LightBlastHealthSubscriber",
                lightBlastSpawner);
        MultiSoundBehaviour soundSubscriber = new MultiSoundBehaviour();
        soundSubscriber.sounds = new String[]{"destroy_sound"};
        template.agent.setProperty("SoundHealthSubscriber",
                soundSubscriber);
        template.agent.setProperty("BlockPartComponent",
                new CounterBlock());
        template.agent.setProperty(PuzzleColours.objectColourProperty, Color.BLUE);
        template.listeners.add(new BombProximityAction());
        template.agent.setProperty(BombBlastHandler.BOMB_BLAST_RESPONSE,
                new BombBlastHandler(false, true, false));
        template.agent.setProperty("YTracker",new BodyFollower());
        CompositeComponent c = new CompositeComponent();
        template.component = c;
        c.add(new HealthResetAction());
        c.add(new ResetChainAction());
        c.add(new ResetLightBlastAction());
        c.add(new BombResetComponent());
        c.add(new BombDetonationListener());
        return template;
    }
}
