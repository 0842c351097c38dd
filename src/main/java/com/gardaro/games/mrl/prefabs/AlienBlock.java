/*
 * Builds the entity template for a circular block whose texture is chosen by colour. It has a
 * dynamic body with one sensor circle that carries a sprite with six colour textures, plus an
 * animated flare part that has an image but no shape. Behaviour is attached in three places: keyed
 * entries in the template's component map, an action list holding a proximity action, and one
 * composite of reset and detonation listeners assigned last. Each call to create returns a new
 * template with new component instances, so entities built from it share nothing but the static
 * flare size.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.engine.prefab.PuzzleSpriteDefinition;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.b.render.TiledLoadSpec;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.action.BombProximityAction;
import com.gardaro.games.mrl.action.BombResetComponent;
import com.gardaro.games.mrl.behaviors.BodyFollower;
import com.gardaro.games.mrl.behaviors.BombBlastHandler;
import com.gardaro.games.mrl.behaviors.BombDetonationListener;
import com.gardaro.games.mrl.behaviors.FlareResetListener;
import com.gardaro.games.mrl.behaviors.HealthDamageComponent;
import com.gardaro.games.mrl.behaviors.MaxFlareBlock;
import com.gardaro.games.mrl.effects.HealthComponent;
import com.gardaro.games.mrl.effects.HealthResetAction;
import com.gardaro.games.mrl.effects.KilledSoundBehaviour;
import com.gardaro.games.mrl.effects.LightBlastSpawner;
import com.gardaro.games.mrl.effects.ResetKillTimerAction;
import com.gardaro.games.mrl.effects.ResetLightBlastAction;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.Counter;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;

public class AlienBlock extends BaseEntityDef {
    /**
     * Evaluated once when the class initialises, so it follows the value tileSize had at that
     * moment. At 2.5 tiles it is about 3.7 times the 0.68-tile body (2.5 / 0.68).
     */
    public static final float ALIEN_FLARE_SIZE = LayoutConstants.tileSize * 2.5f; 


    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        // The tag comes from the runtime class, while the marker key put below is the literal
        // AlienBlock name, so a subclass would get its own tag but keep the AlienBlock key.
        template.tag = getClass().getSimpleName();
        template.physics.linearDamping = 0.0f;
        template.physics.bodyType = BodyDef.BodyType.DynamicBody;
        // These three keys are stored with null values, so only their presence in the map is
        // recorded.
        template.components.put("opaque", (Object) null);
        template.components.put(AlienBlock.class.getSimpleName(), (Object) null);
        template.components.put("block_part", (Object) null);

        template.enabled = true;

        SoundDefinition alienDestroy = new SoundDefinition();
        alienDestroy.name = "killed_sound";
        // All three files belong to the one definition named killed_sound.
        alienDestroy.soundNames.add("data/audio/effects/destroy_puzzle_head_normal.mp3");
        alienDestroy.soundNames.add("data/audio/effects/destroy_puzzle_head_normal_2.mp3");
        alienDestroy.soundNames.add("data/audio/effects/destroy_puzzle_head_normal_3.mp3");
        template.sounds.add(alienDestroy);


        // A Counter built from 2 backs the Health entry below; the bomb builds its Counter from 3
        // and the boss from 4.
        Counter healthCounter = new Counter(2);

        // 0.8 × 0.85 gives 0.68 of a tile, so with a tile size of 100 the circle is 68 units wide
        // and high.
        float alienSize = 0.8f * LayoutConstants.tileSize * 0.85f;

        EntityConfig puzzleBlockConfig = new EntityConfig();
        puzzleBlockConfig.type = ShapeType.CIRCLE;
        puzzleBlockConfig.width = alienSize;
        puzzleBlockConfig.height = alienSize;
        puzzleBlockConfig.name = "puzzle_block";
        puzzleBlockConfig.density = 1.0f;
        puzzleBlockConfig.rotation = 0.0f;
        puzzleBlockConfig.offset.set(0, 0);
        puzzleBlockConfig.scale = 1.0f;
        // Sensor is true here, while the bomb and boss body shapes set it to false.
        puzzleBlockConfig.sensor = true;

        // Variants are registered under PuzzleColours.colourName keys. The six ImageDefinitions
        // below set only a texture, and width and height are set once on this definition from the
        // body config.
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


        // "dbhs" and "BlockPartComponent" are keys the other block prefabs reuse with different
        // classes; here they hold KilledSoundBehaviour and MaxFlareBlock.
        template.components.put("Health", new HealthComponent(healthCounter));
        template.components.put("BeamHitHandler", new HealthDamageComponent());
        template.components.put("dbhs", new KilledSoundBehaviour());
        template.components.put("LightBlastHealthSubscriber", new LightBlastSpawner());
        template.components.put("BlockPartComponent", new MaxFlareBlock());
        template.components.put("YTracker", new BodyFollower());

        // This part pairs the sensor circle with the colour sprite. The sprite's size was read
        // from the same config, so both are 0.68 tiles.
        EntityPart part = new EntityPart();
        part.config = puzzleBlockConfig;
        part.image = spriteDef;
        template.addComponent(part);

        // maxFlarePart below gets no config, so this flare is an image-only part with no shape of
        // its own.
        SpriteDefinition maxFlareEffect = new SpriteDefinition();
        maxFlareEffect.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/effects/bonus_alien.png");
        TiledLoadSpec tiledLoadSpec = new TiledLoadSpec();
        // A 3 × 3 sheet gives nine frames. At a frame duration of 1, one pass lasts 9, and LOOP
        // starts again from the first frame.
        tiledLoadSpec.columns = 3;
        tiledLoadSpec.rows = 3;
        tiledLoadSpec.frameDuration = 1f;
        tiledLoadSpec.playMode = Animation.PlayMode.LOOP;
        maxFlareEffect.load = tiledLoadSpec;
        maxFlareEffect.name = "MAX_FLARE";
        // One below the alien sprite's zOrder of 4.
        maxFlareEffect.zOrder = 3;
        maxFlareEffect.setWidth(ALIEN_FLARE_SIZE);
        maxFlareEffect.setHeight(ALIEN_FLARE_SIZE);
        maxFlareEffect.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart maxFlarePart = new EntityPart();
        maxFlarePart.image = maxFlareEffect;
        template.addComponent(maxFlarePart);

        template.actions.add(new BombProximityAction());

        // These are the same flags as the bomb's template-level handler; the boss gives its
        // force-field part (true, false, false) instead.
        BombBlastHandler bombBlastHandler = new BombBlastHandler(false, true, false);
        template.components.put(BombBlastHandler.componentKey, bombBlastHandler);

        // The six entries go into one composite stored in the template's single component field,
        // which is separate from the component map filled above.
        CompositeComponent component = new CompositeComponent();
        component.add(new HealthResetAction());
        component.add(new ResetKillTimerAction());
        component.add(new ResetLightBlastAction());
        component.add(new FlareResetListener());
        component.add(new BombResetComponent());
        component.add(new BombDetonationListener());
        template.component = component;

        return template;
    }
}
