/*
 * Builds the template for the right-side mirror, a kinematic body marked as a lightning rod,
 * touchable as "rightMirror" and coloured green. Image parts give it a base slider image, a
 * one-shot ice animation with a freeze sound, a shatter particle effect and a power animation, all
 * drawn unrotated and offset to the left. Two box fixtures form the body: a square turned 45
 * degrees with the mirror marker and an empty beam-hit handler, and an upright box shifted half an
 * icon right. A blue offset listener, a reset action and a RIGHT_MIRROR lightning behaviour
 * complete it.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.b.render.TiledLoadSpec;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.engine.prefab.ParticleDefinition;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.k.action.ResetStateAction;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.EntityTags;
import com.gardaro.games.mrl.GameScreen;
import com.gardaro.games.mrl.behaviors.EmptyHitComponent;
import com.gardaro.games.mrl.behaviors.LightningEffectBehavior;
import com.gardaro.games.mrl.behaviors.LightningEffectKind;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class RightMirror extends BaseEntityDef {

    @Override
    final public EntityTemplate create() {
        EntityTemplate _template = new EntityTemplate();
        _template.tag = getClass().getSimpleName();

        _template.physics.angle = 0.0f;
        _template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        // Only the key is recorded, since the value stored with it is null.
        _template.components.put("Lightning_Rod", null);
        // "rightMirror" is the value that tells this apart from LeftMirror under the same key.
        _template.components.put(EntityTags.touchableTag, "rightMirror");

        _template.components.put(PuzzleColours.objectColourProperty, Color.GREEN);


        new EntityPart();
        new ImageDefinition();
        {
            SoundDefinition _sounds_0 = new SoundDefinition();
            _sounds_0.name = "unfreeze_sound";
            _sounds_0.soundNames.add("data/audio/effects/freeze_shatter.mp3");
            _template.sounds.add(_sounds_0);
        }
        {
            ImageDefinition _image_0 = new ImageDefinition();
            _image_0.resource =
                    new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/slider_right.png");
            // The same name the slider templates use for their base image.
            _image_0.name = "NORMAL_BEAM";
            _image_0.setWidth(LayoutConstants.markerSize);
            _image_0.setHeight(LayoutConstants.markerExtent);
            _image_0.zOrder = 5;
            _image_0.layer = 0;
            _image_0.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart _part = new EntityPart();
            _part.image = _image_0;
            _template.addComponent(_part);
        }
        // Shifts the ice animation 0.7 marker sizes left, for example (-0.7, 0) when markerSize is
        // 1, the mirror of LeftMirror's offset.
        Vector2 _offset = new Vector2(-LayoutConstants.markerSize * 0.7f,
                0.0f);
        {
            SpriteDefinition _definition = new SpriteDefinition();
            _definition.resource =
                    new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/effects/slider_ice_right_appearance.png");
            TiledLoadSpec _load_1 = new TiledLoadSpec();
            _load_1.columns = 4;
            _load_1.rows = 3;
            // 12 frames from the 4 by 3 sheet at 0.6 each make one pass last 7.2, and looping is
            // off below.
            _load_1.frameDuration = 0.6f;
            _load_1.playMode = Animation.PlayMode.NORMAL;
            _load_1.soundNames.add("data/audio/effects/slider_freeze.mp3");
            _definition.load = _load_1;
            _definition.looping = false;
            // Named with LightningEffectBehavior's constant; that behaviour is added at the end of
            // this method.
            _definition.name = LightningEffectBehavior.effectStartName;
            _definition.zOrder = 6;
            _definition.layer = 1;
            _definition.setWidth(LayoutConstants.markerSize * 2.5f);
            // markerSize 1 gives 2.5 wide by 2.5 times 1.4117647, about 3.53, high.
            _definition.setHeight(LayoutConstants.markerSize * 2.5f * 1.4117647f);
            // No rotation is set here, while LeftMirror turns the same texture 180 degrees and
            // offsets it the other way.
            _definition.setOffset(_offset);
            _definition.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart _part = new EntityPart();
            _part.image = _definition;
            _template.addComponent(_part);
        }
        {
            ParticleDefinition _definition = new ParticleDefinition();
            // A one-shot particle effect with no size or offset set.
            _definition.name = "Lightning_end";
            _definition.resource =
                    new ResourceDescriptor(ResourceType.PARTICLE, "data/texture/effects/freeze_shatter.p");
            _definition.zOrder = 6;
            _definition.looping = false;
            _definition.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart _part = new EntityPart();
            _part.image = _definition;
            _template.addComponent(_part);
        }
        {
            EntityConfig _config = new EntityConfig();
            _config.type = ShapeType.BOX;
            _config.width = LayoutConstants.iconSize * 0.99f;
            // Height copies width, so this line must stay below the width assignment.
            _config.height = _config.width;
            _config.name = "mirror_slider_side";
            _config.friction = 1.0f;
            // Turned 45 degrees, so the square sits diagonally to the body's axis.
            _config.rotation = 45.0f;
            _config.restitution = 0.0f;
            _config.density = 1.0f;

            EntityPart _part = new EntityPart();
            // These entries go into this part's own properties rather than the template's
            // component map, so they sit on this fixture's part only.
            _part.properties.put("BeamHitHandler", new EmptyHitComponent());
            _part.config = _config;
            _part.properties.put("mirror", null);
            _template.addComponent(_part);
        }
        {
            EntityConfig _config = new EntityConfig();
            _config.type = ShapeType.BOX;
            _config.height = LayoutConstants.iconSize * 1.5f;
            _config.width = LayoutConstants.iconSize * 0.99f;
            _config.name = "none";
            _config.friction = 1.0f;
            _config.rotation = 0.0f;
            _config.restitution = 0.0f;
            _config.density = 1.0f;
            // Half an icon to the right; for iconSize 1 the box is 0.99 wide and 1.5 high, centred
            // at x 0.5, and LeftMirror uses the negative offset.
            _config.offset = new Vector2(LayoutConstants.iconSize / 2.0f, 0.0f);

            EntityPart _part = new EntityPart();
            _part.config = _config;
            _template.addComponent(_part);
        }
        {
            SpriteDefinition _sprite = new SpriteDefinition();
            _sprite.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/effects/power_slider_right.png");

            TiledLoadSpec tiledLoad = new TiledLoadSpec();
            tiledLoad.columns = 4;
            tiledLoad.rows = 3;
            // 12 frames at 1.5 each make one pass last 18, and looping is turned off just below.
            tiledLoad.frameDuration = 1.5f;
            tiledLoad.playMode = Animation.PlayMode.NORMAL;
            _sprite.load = tiledLoad;
            _sprite.looping = false;

            _sprite.name = "ULTIMATE_BEAM";
            _sprite.zOrder = 6;
            // 0.27 marker sizes to the left with no rotation, the reverse of LeftMirror's offset
            // and its 180-degree turn.
            _sprite.setOffset(new Vector2(-LayoutConstants.markerSize * 0.27f, 0.0f));
            _sprite.layer = 1;
            _sprite.setWidth(LayoutConstants.markerSize * 1.5f);
            // For markerSize 1 the sprite is 1.5 wide and about 2.03 high.
            _sprite.setHeight(LayoutConstants.markerSize * 1.3513514f * 1.5f);
            _sprite.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart _entityPart = new EntityPart();
            _entityPart.image = _sprite;
            _template.addComponent(_entityPart);
        }
        {
            OffsetSettings _offsets_0 = new OffsetSettings();
            _offsets_0.tint.set(Color.BLUE);
            // 2.5 icon sizes, so 2.5 for iconSize 1, and zOrder 50 puts it well above the image
            // parts at 5 and 6.
            _offsets_0.scale = LayoutConstants.iconSize * 2.5f;
            _offsets_0.zOrder = 50;

            _template.addListener(_offsets_0);
        }
        {
            ResetStateAction _action = new ResetStateAction();
            // "puzzleBlockShadow" is excluded from this reset action.
            _action.excludeTag("puzzleBlockShadow");
            _template.resetActions.add(_action);
        }
        // RIGHT_MIRROR is the one value that differs from LeftMirror's lightning behaviour.
        _template.components.put("LightningHitHandler", new LightningEffectBehavior(LightningEffectKind.RIGHT_MIRROR));
        _template.agent.addBehavior(new GameScreen());


        return _template;
    }
}
