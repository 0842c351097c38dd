/*
 * Builds the template for a dynamic, fixed-rotation block with a square box collider, a
 * black-tinted sprite drawn with the linear light shader, and a red-tinted particle effect. A
 * Counter built with 4 is handed to the HealthComponent, and the damage handler, light-blast
 * spawner, falling-anvil behaviour and destroy-sound behaviour are stored beside it in the
 * component map. Two named sounds are registered, "HBS" and "destroy_sound". An indicator listener
 * is attached, and a composite of health and light-blast reset actions is set as the template's
 * single component.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.engine.prefab.ParticleDefinition;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.ShaderNames;
import com.gardaro.games.mrl.behaviors.FallingAnvil;
import com.gardaro.games.mrl.behaviors.HealthDamageComponent;
import com.gardaro.games.mrl.effects.DestroySoundBehaviour;
import com.gardaro.games.mrl.effects.HealthComponent;
import com.gardaro.games.mrl.effects.HealthResetAction;
import com.gardaro.games.mrl.effects.LightBlastSpawner;
import com.gardaro.games.mrl.effects.ResetLightBlastAction;
import com.gardaro.games.mrl.models.Counter;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class FallingAnvilDefinition extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate t = new EntityTemplate();
        t.tag = this.getClass().getSimpleName();

        t.physics.linearDamping = 0;
        t.physics.bodyType = BodyDef.BodyType.DynamicBody;
        // Both entries store null, so the key alone is what they add to the map; reading either
        // one back yields null.
        t.components.put("opaque", null);
        t.components.put("falling anvil", null);
        t.enabled = true;

        SoundDefinition baseline_sound = new SoundDefinition();
        baseline_sound.name = "HBS";
        baseline_sound.soundNames.add("data/audio/effects/baseline_hit.mp3");
        t.sounds.add(baseline_sound);
        SoundDefinition destroy_sound = new SoundDefinition();

        destroy_sound.name = "destroy_sound";
        destroy_sound.soundNames.add("data/audio/effects/destroy_anvil.mp3");
        t.sounds.add(destroy_sound);

        // The only Counter in this template; it is passed straight into the HealthComponent below.
        Counter health = new Counter(4);

        // block_size is 0.8 of a tile and each collider side is 0.8 of that, so 0.64 of a tile:
        // with tileSize 1 the box is 0.64 by 0.64.
        float block_size = 0.8f * LayoutConstants.tileSize;
        EntityConfig shape = new EntityConfig();
        shape.type = ShapeType.BOX;
        shape.width = block_size * 0.8f;
        shape.height = block_size * 0.8f;
        shape.name = "puzzle_block";
        shape.density = 1;
        shape.rotation = 0;
        shape.friction = 0;
        shape.scale = 1;
        // In Box2D a fixed-rotation body does not turn, so collisions can push the block but not
        // tip it.
        t.physics.fixedRotation = true;

        EntityPart shapePart = new EntityPart();
        shapePart.config = shape;
        t.addComponent(shapePart);


        SpriteDefinition si = new SpriteDefinition();
        si.tint = Color.BLACK;
        si.name = SpriteNames.mainSprite;
        si.shader = ShaderNames.linearLightShader;
        si.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/weight_color.png");
        // Width and height both use spacing times block_size, so the sprite stays square and
        // scales with the block rather than with the collider.
        si.setWidth(LayoutConstants.spacing * block_size);
        si.setHeight(block_size * LayoutConstants.spacing);
        si.zOrder = 4;
        si.layer = 1;
        si.renderGraph = RenderGraphScreen.renderGraphName2;
        EntityPart spritePart = new EntityPart();
        spritePart.image = si;
        t.addComponent(spritePart);


        // Declared as an ImageDefinition but built as a ParticleDefinition, so it fills an image
        // slot while loading a PARTICLE resource; its z-order of 3 sits below the sprite's 4.
        ImageDefinition image = new ParticleDefinition();
        image.zOrder = 3;
        image.tint = Color.RED;
        image.resource = new ResourceDescriptor(ResourceType.PARTICLE, "data/texture/effects/anvil_drop.p");
        image.renderGraph = RenderGraphScreen.renderGraphName2;
        EntityPart psPart = new EntityPart();
        psPart.image = image;
        t.addComponent(psPart);


        // Built with the same Counter instance created above.
        t.components.put("Health", new HealthComponent(health));
        t.components.put("BeamHitHandler", new HealthDamageComponent());
        t.components.put("LightBlastHealthSubscriber", new LightBlastSpawner());
        t.components.put(FallingAnvil.fallingAnvilName, new FallingAnvil());
        t.components.put(DestroySoundBehaviour.class.getSimpleName(), new DestroySoundBehaviour());
        // The colour is stored as a plain map value under the puzzle colour key, separate from the
        // sprite's black tint.
        t.components.put(PuzzleColours.objectColourProperty, Color.PURPLE);


        OffsetSettings indicator = new OffsetSettings();
        indicator.tint.set(Color.BLUE);
        // The indicator is scaled to four tiles and given z-order 50, well above the sprite's 4
        // and the particle's 3.
        indicator.scale = LayoutConstants.tileSize * 4;
        indicator.zOrder = 50;
        t.addListener(indicator);


        // The template holds one component field, so both reset actions are grouped in one
        // composite.
        CompositeComponent compositeComponent = new CompositeComponent();
        compositeComponent.add(new HealthResetAction());
        compositeComponent.add(new ResetLightBlastAction());
        t.component = compositeComponent;

        return t;
    }
}
