/*
 * Builds a short-lived kinematic effect: a particle emitter image, a purple light, a named destroy
 * sound, an IntervalTimer and a DestroyFadeBehavior. No collision config is added, so the template
 * has no physics shapes. The timer and the behaviour sit in the component map under fixed keys,
 * the timer under its simple class name and the behaviour under LifeDiamondNewComponent, so other
 * code can look them up.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.effects.IntervalTimer;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.engine.prefab.ParticleDefinition;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.DestroyFadeBehavior;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;

public class LifeGain extends BaseEntityDef {

    public static final float innerRadius = LayoutConstants.baseRadius * 1.5f;
    /**
     * Light scale of three base radii; for example, a base radius of 10 gives 30, which is 1.5
     * times LifeDiamond's light.
     */
    public static final float outerRadius = LayoutConstants.baseRadius * 3f;

    @Override
    public final EntityTemplate create() {
        EntityTemplate entityTemplate = new EntityTemplate();
        entityTemplate.tag = this.getClass().getSimpleName();
        entityTemplate.physics.angle = 0.0f;
        entityTemplate.physics.bodyType = BodyDef.BodyType.KinematicBody;
        {
            SoundDefinition soundDefinition = new SoundDefinition();
            // The name destroy_sound lets this entry be picked out of entityTemplate.sounds by
            // name.
            soundDefinition.name = "destroy_sound";
            soundDefinition.soundNames.add("data/audio/effects/gain_life.mp3");
            entityTemplate.sounds.add(soundDefinition);

            EntityPart entityPart = new EntityPart();
            // The variable is declared as ImageDefinition so it can go in EntityPart.image, while
            // the PARTICLE resource type marks the .p file as a particle effect.
            ImageDefinition particleDefinition = new ParticleDefinition();

            particleDefinition.resource = new ResourceDescriptor(ResourceType.PARTICLE, "data/texture/effects/newlife.p");
            particleDefinition.layer = 3;
            particleDefinition.renderGraph = RenderGraphScreen.renderGraphName2;

            particleDefinition.zOrder = 0;

            entityPart = new EntityPart();
            entityPart.image = particleDefinition;

            entityTemplate.addComponent(entityPart);

            {//Add in place light for internal
                OffsetSettings lightSettings = new OffsetSettings();
                lightSettings.name = "cl";
                lightSettings.tint.set(Color.PURPLE);
                lightSettings.scale = outerRadius;
                lightSettings.zOrder = 50;
                entityTemplate.addListener(lightSettings);
            }

            {
                IntervalTimer timer = new IntervalTimer();
                // Interval of 3.5, the same value as LightningBall.startDelay; it is stored under
                // the timer's simple class name.
                timer.setInterval(3.5f);
                entityTemplate.components.put(IntervalTimer.class.getSimpleName(), timer);

            }

            entityTemplate.components.put("LifeDiamondNewComponent", new DestroyFadeBehavior());




        }

        return entityTemplate;
    }
}
