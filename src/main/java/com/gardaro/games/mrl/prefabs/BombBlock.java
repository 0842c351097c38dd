/*
 * Builds the template for a square kinematic block whose solid 0.8-tile box carries two stacked
 * images: a shaded colour layer and a plain base image. It defines one sound and links it by name
 * to a MultiSoundBehaviour. Its LightBlastSpawner spawns LightBlastBlueprint, and its health is
 * backed by a Counter built with 3. As in the alien prefab, the component map, the action list and
 * a final composite of reset listeners are filled on a new template on every call.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.ShaderNames;
import com.gardaro.games.mrl.action.BombProximityAction;
import com.gardaro.games.mrl.action.BombResetComponent;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.BodyFollower;
import com.gardaro.games.mrl.behaviors.BombBlastHandler;
import com.gardaro.games.mrl.behaviors.BombDetonationListener;
import com.gardaro.games.mrl.behaviors.HealthDamageComponent;
import com.gardaro.games.mrl.effects.HealthComponent;
import com.gardaro.games.mrl.effects.HealthResetAction;
import com.gardaro.games.mrl.effects.LightBlastSpawner;
import com.gardaro.games.mrl.effects.MultiSoundBehaviour;
import com.gardaro.games.mrl.effects.ResetBehaviourAction;
import com.gardaro.games.mrl.effects.ResetLightBlastAction;
import com.gardaro.games.mrl.effects.ResetSpawnOnStartAction;
import com.gardaro.games.mrl.effects.SpawnOnStart;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.Counter;
import com.gardaro.games.mrl.models.LayoutConstants;

public class BombBlock extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = getClass().getSimpleName();
        template.physics.linearDamping = 0.0f;
        template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        template.components.put("opaque", (Object) null);
        // Null values mean only the presence of each key is recorded; unlike the alien template,
        // no class-name marker key is added.
        template.components.put("block_part", (Object) null);

        template.enabled = true;

        SoundDefinition destroySound = new SoundDefinition();
        // This name must match the entry in soundBehaviour.sounds below. If only one of them is
        // renamed, the behaviour refers to a name with no definition in this template.
        destroySound.name = "destroy_sound";
        destroySound.soundNames.add("data/audio/effects/bomb_blocks_blow_up.mp3");
        template.sounds.add(destroySound);

        Counter healthCounter = new Counter(3);

        EntityConfig puzzleBlockConfig = new EntityConfig();
        puzzleBlockConfig.type = ShapeType.BOX;
        // These are also read below as the width and height of both display
        // layers, so changing either resizes the images too. With these values both are 0.8 ×
        // UNIT.
        puzzleBlockConfig.width = LayoutConstants.tileSize * 0.8f;
        puzzleBlockConfig.height = LayoutConstants.tileSize * 0.8f;
        puzzleBlockConfig.name = "puzzle_block";
        puzzleBlockConfig.density = 1.0f;
        puzzleBlockConfig.rotation = 0.0f;
        puzzleBlockConfig.offset.set(0, 0);
        puzzleBlockConfig.scale = 1.0f;
        puzzleBlockConfig.sensor = false;

        EntityPart blockConfigPart = new EntityPart();
        blockConfigPart.config = puzzleBlockConfig;
        // This part carries only the shape; the two images go into separate parts that read its
        // width and height.
        template.addComponent(blockConfigPart);

        SpriteDefinition spriteDef = new SpriteDefinition();
        spriteDef.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/bomb_color.png");
        spriteDef.name = SpriteNames.COLOUR_LAYER;
        spriteDef.shader = ShaderNames.linearLightShader;
        // The colour layer is also scaled by LayoutConstants.spacing, so it is spacing × 0.8 tiles
        // wide while the base image stays at 0.8 tiles. For example, with spacing 1.1 and tileSize
        // 100 that is 88 units against 80.
        spriteDef.setWidth(puzzleBlockConfig.width * LayoutConstants.spacing);
        spriteDef.setHeight(puzzleBlockConfig.height * LayoutConstants.spacing);
        spriteDef.zOrder = 4;
        // Both images share zOrder 4 and are set to layers 1 and 0.
        spriteDef.layer = (1);
        spriteDef.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart displayPart = new EntityPart();
        displayPart.image = spriteDef;
        template.addComponent(displayPart);

        ImageDefinition imageDef = new ImageDefinition();
        imageDef.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/bomb.png");
        imageDef.setWidth(puzzleBlockConfig.width);
        imageDef.setHeight(puzzleBlockConfig.height);
        imageDef.zOrder = 4;
        imageDef.layer = 0;
        imageDef.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart displayPart2 = new EntityPart();
        displayPart2.image = imageDef;
        template.addComponent(displayPart2);

        template.components.put("Health", new HealthComponent(healthCounter));
        template.components.put("BeamHitHandler", new HealthDamageComponent());

        // The "dbhs" key holds a SpawnOnStart here, where the alien and the boss put a
        // KilledSoundBehaviour.
        template.components.put("dbhs", new SpawnOnStart());

        LightBlastSpawner spawner = new LightBlastSpawner();
        // The single blueprint name is taken from the class's simple name, so renaming
        // LightBlastBlueprint changes this string with it.
        spawner.names = new String[]{LightBlastBlueprint.class.getSimpleName()};
        template.components.put("LightBlastHealthSubscriber", spawner);

        MultiSoundBehaviour soundBehaviour = new MultiSoundBehaviour();
        soundBehaviour.sounds = new String[]{"destroy_sound"};
        template.components.put("SoundHealthSubscriber", soundBehaviour);
        template.components.put("BlockPartComponent", new BlockPart());
        template.components.put("YTracker", new BodyFollower());

        template.actions.add(new BombProximityAction());

        BombBlastHandler bombBlastHandler = new BombBlastHandler(false, true, false);
        template.components.put(BombBlastHandler.componentKey, bombBlastHandler);
        // Of the six entries, ResetBehaviourAction and ResetSpawnOnStartAction appear only in this
        // prefab's composite.
        CompositeComponent component = new CompositeComponent();
        component.add(new HealthResetAction());
        component.add(new ResetLightBlastAction());
        component.add(new ResetBehaviourAction());
        component.add(new ResetSpawnOnStartAction());
        component.add(new BombResetComponent());
        component.add(new BombDetonationListener());
        template.component = component;

        return template;
    }
}
