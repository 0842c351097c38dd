/*
 * Builds the boss template. It has a kinematic two-tile circle with the same six colour textures
 * as the alien, a static skull image named MAX_FLARE, a looping force-field animation, and a
 * separate 2.4-tile solid box part with its own blast and beam handlers. Four sounds are defined,
 * and one of them is tied by name to a MultiSoundBehaviour. The force-field part uses the same
 * keys as the template level, BombBlastHandler.componentKey and "BeamHitHandler", but holds
 * different objects under them, so the box and the body carry different handlers.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.engine.prefab.PuzzleSpriteDefinition;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.b.render.TiledLoadSpec;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.BodyFollower;
import com.gardaro.games.mrl.behaviors.BombBlastHandler;
import com.gardaro.games.mrl.behaviors.BombDetonationListener;
import com.gardaro.games.mrl.behaviors.BossComponent;
import com.gardaro.games.mrl.behaviors.BossResetComponent;
import com.gardaro.games.mrl.behaviors.ForceFieldSound;
import com.gardaro.games.mrl.behaviors.HealthDamageComponent;
import com.gardaro.games.mrl.effects.HealthComponent;
import com.gardaro.games.mrl.effects.HealthDisabler;
import com.gardaro.games.mrl.effects.KilledSoundBehaviour;
import com.gardaro.games.mrl.effects.LightBlastSpawner;
import com.gardaro.games.mrl.effects.MultiSoundBehaviour;
import com.gardaro.games.mrl.effects.ResetKillTimerAction;
import com.gardaro.games.mrl.effects.ResetLightBlastAction;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.Counter;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;

public class BossBlock extends BaseEntityDef {

    /**
     * This is twice the alien flare size, 5 tiles. It is not final, so any code can reassign it,
     * and templates built afterwards read the new value.
     */
    public static float BOSS_FLARE_SIZE = LayoutConstants.tileSize * 2.5f * 2;


    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = getClass().getSimpleName();
        template.physics.linearDamping = 0.0f;
        template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        // The template's markers are the BossBlock class name and block_part. "opaque" is not put
        // on the template but on the body and force-field parts below.
        template.components.put(BossBlock.class.getSimpleName(), (Object) null);
        template.components.put("block_part", (Object) null);

        template.enabled = true;

        SoundDefinition bombDestroy = new SoundDefinition();
        bombDestroy.name = "killed_sound";
        bombDestroy.soundNames.add("data/audio/effects/destroy_level_up.mp3");
        // Volumes are set on killed_sound (1.5) and lose_core (1.2); killed_sound2 sets none.
        bombDestroy.volume = 1.5f;
        template.sounds.add(bombDestroy);

        SoundDefinition bombDestroy2 = new SoundDefinition();
        bombDestroy2.name = "killed_sound2";
        // These are the same three files as the alien's killed_sound, here under killed_sound2,
        // which is the name the MultiSoundBehaviour below lists.
        bombDestroy2.soundNames.add("data/audio/effects/destroy_puzzle_head_normal.mp3");
        bombDestroy2.soundNames.add("data/audio/effects/destroy_puzzle_head_normal_2.mp3");
        bombDestroy2.soundNames.add("data/audio/effects/destroy_puzzle_head_normal_3.mp3");
        template.sounds.add(bombDestroy2);


        SoundDefinition loseCore = new SoundDefinition();
        loseCore.name = "lose_core";
        loseCore.volume = 1.2f;
        loseCore.soundNames.add("data/audio/effects/boss_lose_core.mp3");
        template.sounds.add(loseCore);

        SoundDefinition forceFieldDown = new SoundDefinition();
        forceFieldDown.name = "force_field_down";
        forceFieldDown.volume = 1f;
        forceFieldDown.soundNames.add("data/audio/effects/force_field_powerdown.mp3");
        template.sounds.add(forceFieldDown);

        // The health Counter is built with 4, against 2 for the alien and 3 for the bomb.
        Counter healthCounter = new Counter(4);

        EntityConfig puzzleBlockConfig = new EntityConfig();
        puzzleBlockConfig.type = ShapeType.CIRCLE;
        // The body circle is 2 tiles across, smaller than the 2.4-tile force-field box and the
        // 3-tile force-field image.
        puzzleBlockConfig.width = LayoutConstants.tileSize * 2f;
        puzzleBlockConfig.height = LayoutConstants.tileSize * 2f;
        puzzleBlockConfig.name = "puzzle_block";
        puzzleBlockConfig.density = 1.0f;
        puzzleBlockConfig.rotation = 0.0f;
        puzzleBlockConfig.offset.set(0, 0);
        puzzleBlockConfig.scale = 1.0f;
        puzzleBlockConfig.sensor = false;

        // It has the same six variants as the alien, but is sized to the 2-tile circle.
        PuzzleSpriteDefinition spriteDef = new PuzzleSpriteDefinition(PuzzleColours.spriteVariantProperty);
        spriteDef.setWidth(puzzleBlockConfig.width);
        spriteDef.setHeight(puzzleBlockConfig.height);
        spriteDef.zOrder = 4;
        spriteDef.renderGraph = RenderGraphScreen.renderGraphName2;

        ImageDefinition blue = new ImageDefinition();
        blue.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/alien_blue.png");
        spriteDef.addVariant(PuzzleColours.colourName(PuzzleColours.blue), blue);

        ImageDefinition green = new ImageDefinition();
        green.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/alien_green.png");
        spriteDef.addVariant(PuzzleColours.colourName(PuzzleColours.green), green);

        ImageDefinition pink = new ImageDefinition();
        pink.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/alien_pink.png");
        spriteDef.addVariant(PuzzleColours.colourName(PuzzleColours.pink), pink);

        ImageDefinition purple = new ImageDefinition();
        purple.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/alien_purple.png");
        spriteDef.addVariant(PuzzleColours.colourName(PuzzleColours.purple), purple);

        ImageDefinition gold = new ImageDefinition();
        gold.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/alien_gold.png");
        spriteDef.addVariant(PuzzleColours.colourName(PuzzleColours.gold), gold);

        ImageDefinition orange = new ImageDefinition();
        orange.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/alien_orange.png");
        spriteDef.addVariant(PuzzleColours.colourName(PuzzleColours.orange), orange);

        template.components.put("Health", new HealthComponent(healthCounter));
        template.components.put("BeamHitHandler", new HealthDamageComponent());

        KilledSoundBehaviour killedSoundBehaviour = new KilledSoundBehaviour();
        // damage is set to 100 only here; the alien's KilledSoundBehaviour leaves it unset.
        killedSoundBehaviour.damage = 100;
        template.components.put("dbhs", killedSoundBehaviour);

        MultiSoundBehaviour soundBehaviour = new MultiSoundBehaviour();
        soundBehaviour.sounds = new String[]{"killed_sound2"};
        template.components.put("SoundHealthSubscriber", soundBehaviour);

        LightBlastSpawner lightBlastSpawner = new LightBlastSpawner();
        // The boss spawns LightBlastFlarePrefab, where the bomb spawns LightBlastBlueprint.
        lightBlastSpawner.names = new String[]{LightBlastFlarePrefab.class.getSimpleName()};
        template.components.put("LightBlastHealthSubscriber", lightBlastSpawner);

        template.components.put("BlockPartComponent", new BossComponent());
        template.components.put("YTracker", new BodyFollower());

        EntityPart part = new EntityPart();
        part.config = puzzleBlockConfig;
        part.image = spriteDef;
        // Opaque is a part property here, so only this body part and the force-field box carry it.
        part.properties.put("opaque", (Object) null);
        template.addComponent(part);

        ImageDefinition maxFlareSkull = new ImageDefinition();
        // It carries the same name as the alien's animated flare, but here it is a single static
        // ImageDefinition 5 tiles square.
        maxFlareSkull.name = "MAX_FLARE";
        maxFlareSkull.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/skull_max.png");
        maxFlareSkull.setWidth(BOSS_FLARE_SIZE);
        maxFlareSkull.setHeight(BOSS_FLARE_SIZE);
        maxFlareSkull.zOrder = 3;
        maxFlareSkull.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart part2 = new EntityPart();
        part2.image = maxFlareSkull;
        template.addComponent(part2);

        OffsetSettings flareOffset = new OffsetSettings();
        flareOffset.tint.set(Color.RED);
        // The offset settings use a red tint, a scale of 7 tiles and a zOrder of 50, and are
        // registered through addListener rather than addComponent.
        flareOffset.scale = LayoutConstants.tileSize * 7f;
        flareOffset.zOrder = 50;
        template.addListener(flareOffset);

        // Force Field
        float s = LayoutConstants.tileSize * 1.5f * 2f;
        // 1.5 × 2 gives 3 tiles for both sides of the shield animation, larger than the 2.4-tile
        // collision box.
        float forceFieldRenderScale = s;


        SpriteDefinition forceFieldEffect = new SpriteDefinition();
        forceFieldEffect.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/effects/boss_shield.png");
        TiledLoadSpec tiledLoadSpec = new TiledLoadSpec();
        // Four frames of 0.3 each give a loop of 1.2, much shorter than the alien flare's 9.
        tiledLoadSpec.columns = 2;
        tiledLoadSpec.rows = 2;
        tiledLoadSpec.frameDuration = 0.3f;
        tiledLoadSpec.playMode = Animation.PlayMode.LOOP;
        forceFieldEffect.load = tiledLoadSpec;
        forceFieldEffect.name = "FORCE_FIELD_RENDER";
        // zOrder 5 is higher than the body sprite's 4 and the skull's 3.
        forceFieldEffect.zOrder = 5;
        forceFieldEffect.setWidth(forceFieldRenderScale);
        forceFieldEffect.setHeight(forceFieldRenderScale);
        forceFieldEffect.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart part3 = new EntityPart();
        part3.image = forceFieldEffect;
        template.addComponent(part3);

        EntityConfig forceField = new EntityConfig();
        forceField.type = ShapeType.BOX;
        forceField.width = LayoutConstants.tileSize * 2.4f;
        forceField.height = LayoutConstants.tileSize * 2.4f;
        // Named "none" rather than "puzzle_block", the name every body shape in these prefabs
        // uses.
        forceField.name = "none";
        forceField.density = 1.0f;
        forceField.rotation = 0.0f;
        forceField.offset.set(0, 0);
        forceField.scale = 1.0f;
        forceField.sensor = false;


        EntityPart forceFieldPart = new EntityPart();
        forceFieldPart.config = forceField;
        // The flags (true, false, false) differ from the template-level handler's (false, true,
        // false) set below, so this box and the body hold different BombBlastHandler settings
        // under the same key.
        forceFieldPart.properties.put(BombBlastHandler.componentKey, new BombBlastHandler(true, false, false));
        forceFieldPart.properties.put("opaque", (Object) null);
        // Under the key that holds HealthDamageComponent on the template, this part holds
        // ForceFieldSound.
        forceFieldPart.properties.put("BeamHitHandler", new ForceFieldSound());
        // The part name equals the force-field animation's name, so both pieces of the shield
        // share FORCE_FIELD_RENDER.
        forceFieldPart.name = "FORCE_FIELD_RENDER";
        template.addComponent(forceFieldPart);


        BombBlastHandler bombBlastHandler = new BombBlastHandler(false, true, false);
        template.components.put(BombBlastHandler.componentKey, bombBlastHandler);

        // The composite uses HealthDisabler and BossResetComponent where the alien uses
        // HealthResetAction, and the boss adds no BombProximityAction to the action list.
        CompositeComponent component = new CompositeComponent();
        component.add(new HealthDisabler());
        component.add(new ResetKillTimerAction());
        component.add(new BossResetComponent());
        component.add(new ResetLightBlastAction());
        component.add(new BombDetonationListener());
        template.component = component;

        return template;
    }
}
