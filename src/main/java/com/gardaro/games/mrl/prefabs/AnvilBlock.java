/*
 * Builds the template for a breakable kinematic block: one box fixture, two stacked images sized
 * from that fixture, and named components for health, beam hits, a light blast, a destroy sound
 * and position reporting. A Counter built with 2 is made before the parts and passed into the
 * health component. The sound behaviour points back to the sound definition registered first by
 * its name. A composite of three reset actions is set last as the template's single component, and
 * the finished template is returned.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.ShaderNames;
import com.gardaro.games.mrl.behaviors.BodyFollower;
import com.gardaro.games.mrl.behaviors.HealthDamageComponent;
import com.gardaro.games.mrl.behaviors.PositionReportComponent;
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

public class AnvilBlock extends BaseEntityDef {

    @Override
    final public EntityTemplate create() {
        EntityTemplate _template = new EntityTemplate();
        // Uses the runtime class's simple name, so an instance of a subclass would carry the
        // subclass name as its tag.
        _template.tag = getClass().getSimpleName();

        _template.physics.angle = 0.0f;
        _template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        // Both keys are stored with null values, so only the keys themselves are recorded in the
        // component map.
        _template.components.put("opaque", null);
        _template.components.put("block_part", null);
        _template.enabled = true;


        {
            SoundDefinition _sounds_0 = new SoundDefinition();
            // The MultiSoundBehaviour built further down refers to this sound by the same string,
            // "destroy_sound".
            _sounds_0.name = "destroy_sound";
            _sounds_0.soundNames.add("data/audio/effects/destroy_anvil.mp3");
            _template.sounds.add(_sounds_0);
        }

        // The health component below is the only place that receives this counter.
        Counter healthCounter = new Counter(2) ;
        // Declared outside its block so the image definitions below can read its width and
        // height as sizes; this block must therefore run before them.
        EntityConfig _config = new EntityConfig();
        {
            _config.type = ShapeType.BOX;
            // These also serve as the images' width and height: tileSize 1
            // gives 0.8 × 0.8.
            _config.width = LayoutConstants.tileSize * 0.8f;
            _config.height = LayoutConstants.tileSize * 0.8f;
            _config.name = "puzzle_block";
            _config.friction = 1.0f;
            _config.rotation = 0.0f;
            _config.restitution = 0.0f;
            _config.density = 1.0f;
            _config.enabled = true;

            EntityPart _part = new EntityPart();
            _part.config = _config;
            // This part carries only the shape config; the visual parts are added separately after
            // it.
            _template.addComponent(_part);
        }
        {
            SpriteDefinition _sprite = new SpriteDefinition();
            _sprite.name = SpriteNames.WEIGHT_COLOUR;
            _sprite.shader = ShaderNames.linearLightShader;
            _sprite.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/weight_color.png");

            // Scaled by spacing, unlike the plain image below, which uses the raw fixture size;
            // with tileSize 1 and a spacing of 1.25 this sprite is 1.0 wide over a 0.8-wide base
            // image.
            _sprite.setWidth(_config.width * LayoutConstants.spacing);
            _sprite.setHeight(_config.height * LayoutConstants.spacing);
            _sprite.zOrder = 4;
            // Layer 1 here versus layer 0 on the plain image, while both share zOrder 4.
            _sprite.layer = 1;
            _sprite.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart _entityPart = new EntityPart();
            _entityPart.image = _sprite;
            _template.addComponent(_entityPart);
        }
        {
            ImageDefinition _definition = new ImageDefinition();
            _definition.resource =
                    new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/weight.png");
            _definition.setWidth(_config.width);
            _definition.setHeight(_config.height);
            _definition.zOrder = 4;
            _definition.layer = 0;
            _definition.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart _part = new EntityPart();
            _part.image = _definition;
            _template.addComponent(_part);
        }
        {
            HealthComponent _component = new HealthComponent(healthCounter);
            _template.components.put("Health", _component);
        }

        {
            HealthDamageComponent _component = new HealthDamageComponent();
            // The map key is "BeamHitHandler", not the class name; code that reads this entry goes
            // by that key.
            _template.components.put("BeamHitHandler", _component);
        }
        {
            OneShotBehaviour _component = new OneShotBehaviour();
            _template.components.put("dbhs", _component);
        }
        {
            LightBlastSpawner _component = new LightBlastSpawner();
            _template.components.put("LightBlastHealthSubscriber", _component);
        }
        {
            MultiSoundBehaviour _component = new MultiSoundBehaviour();
            // Holds the name of the SoundDefinition added at the top; the two strings must stay
            // equal for this entry to name that sound.
            _component.sounds = new String[]{"destroy_sound"};
            _template.components.put("SoundHealthSubscriber", _component);
        }
        {
            PositionReportComponent _component = new PositionReportComponent();
            _template.components.put("BlockPartComponent", _component);
        }

        // Purple under the colour property key; both mirror templates put green under the same
        // key.
        _template.components.put(PuzzleColours.objectColourProperty, Color.PURPLE);
        _template.components.put("YTracker", new BodyFollower());
        {
            // Actions are added in a fixed order: health reset, then light blast reset, then
            // behaviour reset.
            CompositeComponent _compositeComponent = new CompositeComponent();
            {
                HealthResetAction action = new HealthResetAction();
                _compositeComponent.add(action);
            }
            {
                ResetLightBlastAction action = new ResetLightBlastAction();
                _compositeComponent.add(action);
            }
            {
                ResetBehaviourAction action = new ResetBehaviourAction();
                _compositeComponent.add(action);
            }
            // This is the only assignment to the template's component in this method, so the
            // composite is what it holds on return.
            _template.component = _compositeComponent;
        }

        return _template;
    }
}
