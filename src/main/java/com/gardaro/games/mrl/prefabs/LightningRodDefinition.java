/*
 * Builds the template for a kinematic entity with a rectangular collider, a LaserGun behaviour on
 * its agent, and a lightning hit handler of kind LASER in its component map. The visuals are
 * layered image parts: a static beam image named "NORMAL_BEAM", a non-looping 3×4 tiled animation
 * named by LightningEffectBehavior.effectStartName, a non-looping particle named "Lightning_end",
 * and a non-looping 4×3 tiled animation named "ULTIMATE_BEAM". One sound registered under
 * "unfreeze_sound" and an offset indicator listener complete the template.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.b.render.TiledLoadSpec;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.engine.prefab.ParticleDefinition;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.LaserGun;
import com.gardaro.games.mrl.behaviors.LightningEffectBehavior;
import com.gardaro.games.mrl.behaviors.LightningEffectKind;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class LightningRodDefinition extends BaseEntityDef {


    @Override
    public final EntityTemplate create() {
        EntityTemplate t = new EntityTemplate();
        t.tag = this.getClass().getSimpleName();
        t.physics.linearDamping = 0;
        // In Box2D a kinematic body moves only by the velocity set on it in code; forces and
        // collisions do not push it.
        t.physics.bodyType = BodyDef.BodyType.KinematicBody;
        // The value is null, so only the key itself is recorded in the map.
        t.components.put("Lightning_Rod", null);

        EntityPart part = new EntityPart();
        ImageDefinition image = new ImageDefinition();


        // The sound is registered under the name "unfreeze_sound"; the Java variable name plays no
        // part in how it is identified.
        SoundDefinition destroy_sound = new SoundDefinition();
        destroy_sound.name = "unfreeze_sound";
        destroy_sound.soundNames.add("data/audio/effects/freeze_shatter.mp3");
        t.sounds.add(destroy_sound);


        // Same texture, name, size, offsets and z-order as the beam image in BeamDefinition, but
        // no tint is assigned here.
        image = new ImageDefinition();
        image.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/slider_bottom.png");
        image.setOffset(new Vector2(0, LayoutConstants.tileSize / 2f));
        image.name = "NORMAL_BEAM";
        image.setWidth(LayoutConstants.headerHeight);
        image.setHeight(LayoutConstants.badgeSize);
        image.setOffset(new Vector2(0, -LayoutConstants.iconSize * 0.05f));
        image.zOrder = 6;
        image.layer = 0;
        image.renderGraph = RenderGraphScreen.renderGraphName2;
        part = new EntityPart();
        part.image = image;
        t.addComponent(part);


        // Used only by the start animation: it shifts that animation 3 units up from the entity's
        // origin.
        Vector2 offset = new Vector2(0, 3);

        SpriteDefinition anim = new SpriteDefinition();
        anim.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/effects/slider_ice_bottom_appearance.png");
        TiledLoadSpec tiledLoadSpec = new TiledLoadSpec();
        tiledLoadSpec.columns = 3;
        tiledLoadSpec.rows = 4;
        // 3 columns × 4 rows gives 12 frames; at 0.6 each, one NORMAL pass (forward, once) lasts
        // 12 × 0.6 = 7.2 seconds.
        tiledLoadSpec.frameDuration = 0.6f;
        tiledLoadSpec.playMode = Animation.PlayMode.NORMAL;
        // This sound belongs to the animation's load spec, not to the template's sounds list.
        tiledLoadSpec.soundNames.add("data/audio/effects/slider_freeze.mp3");
        anim.load = tiledLoadSpec;
        anim.looping = false;
        // Uses the hit handler's own name constant, which ties this animation to
        // LightningEffectBehavior.
        anim.name = LightningEffectBehavior.effectStartName;
        anim.zOrder = 6;
        anim.layer = 1;
        // Width and height are equal, so the animation is square at 3 × iconDiagonal per side.
        anim.setWidth(LayoutConstants.iconDiagonal * 3);
        anim.setHeight(LayoutConstants.iconDiagonal * 3);
        anim.setOffset(offset);
        anim.renderGraph = RenderGraphScreen.renderGraphName2;
        part = new EntityPart();
        part.image = anim;
        t.addComponent(part);


        ParticleDefinition particle = new ParticleDefinition();
        particle.name = "Lightning_end";
        particle.resource = new ResourceDescriptor(ResourceType.PARTICLE, "data/texture/effects/freeze_shatter.p");
        particle.zOrder = 6;
        particle.looping = false;
        particle.renderGraph = RenderGraphScreen.renderGraphName2;
        part = new EntityPart();
        part.image = particle;
        t.addComponent(part);

        SpriteDefinition powerImpact = new SpriteDefinition();
        powerImpact.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/effects/power_slider_bottom.png");
        // A new load spec is created so that the start animation's spec, already held by
        // anim.load, stays unchanged.
        tiledLoadSpec = new TiledLoadSpec();
        tiledLoadSpec.columns = 4;
        tiledLoadSpec.rows = 3;
        // 4 × 3 gives 12 frames; at 1.5 each, one NORMAL pass lasts 12 × 1.5 = 18 seconds.
        tiledLoadSpec.frameDuration = 1.5f;
        tiledLoadSpec.playMode = Animation.PlayMode.NORMAL;
        powerImpact.load = tiledLoadSpec;
        powerImpact.looping = false;
        powerImpact.name = "ULTIMATE_BEAM";
        powerImpact.zOrder = 6;
        powerImpact.setOffset(new Vector2(0, LayoutConstants.badgeSize * 0.1f));
        powerImpact.layer = 1;
        // Square at 1.7 × headerHeight, which is 1.7 times the beam image's width.
        powerImpact.setWidth(LayoutConstants.headerHeight * 1.7f);
        powerImpact.setHeight(LayoutConstants.headerHeight * 1.7f);
        powerImpact.renderGraph = RenderGraphScreen.renderGraphName2;
        part = new EntityPart();
        part.image = powerImpact;
        t.addComponent(part);


        EntityConfig shape = new EntityConfig();
        shape.type = ShapeType.RECTANGLE;
        // The collider is 1.7 × iconSize wide and iconSize tall, with no rotation.
        shape.width = LayoutConstants.iconSize * 1.7f;
        shape.height = LayoutConstants.iconSize;
        shape.name = "mirror_slider_side";
        shape.density = 1;
        shape.rotation = 0;
        shape.friction = 0;
        shape.scale = 1;
        EntityPart shapePart = new EntityPart();
        shapePart.config = shape;
        t.addComponent(shapePart);


        OffsetSettings indicator = new OffsetSettings();
        indicator.tint.set(Color.GREEN);
        // The indicator is 1.5 × iconSize and sits 0.4 × badgeSize above the origin, drawn at
        // z-order 50 over the z-order 6 visuals.
        indicator.scale = LayoutConstants.iconSize * 1.5f;
        indicator.zOrder = 50;
        indicator.offset = new Vector2(0, LayoutConstants.badgeSize * 0.4f);
        t.addListener(indicator);

        // LaserGun goes on the agent's behaviour list, while the hit handler goes into the
        // component map under "LightningHitHandler".
        t.agent.addBehavior(new LaserGun());
        t.components.put("LightningHitHandler", new LightningEffectBehavior(LightningEffectKind.LASER));

        return t;
    }

}
