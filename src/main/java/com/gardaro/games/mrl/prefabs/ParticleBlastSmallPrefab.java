/*
 * Builds the template for a small particle blast: a dynamic body that shows the
 * particle_blast_small effect and has the same timer, blast behavior, reset actions and light as
 * LightBlastPrefab. The particle part takes its colour from the property named by
 * PuzzleColours.objectColourProperty and starts automatically. The two reset actions run through
 * one CompositeComponent, which is set as the template's component.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.gardaro.effects.IntervalTimer;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.engine.prefab.ParticleDefinition;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.games.mrl.behaviors.LightBlastBehavior;
import com.gardaro.games.mrl.behaviors.LightBlastResetAction;
import com.gardaro.games.mrl.behaviors.ResetComponentAction;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class ParticleBlastSmallPrefab extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {

        EntityTemplate smallBlast = new EntityTemplate();
        smallBlast.tag = getClass().getSimpleName();
        smallBlast.physics.density = 0;
        smallBlast.physics.bodyType = BodyType.DynamicBody;
        smallBlast.physics.fixedRotation = false;
        smallBlast.physics.bullet = false;

        smallBlast.enabled = true;

        ParticleDefinition particles = new ParticleDefinition();
        particles.zOrder = 3;
        // Same colour property as the flare prefab's particles, so both effects read the same
        // setting.
        particles.colourProperty = PuzzleColours.objectColourProperty;
        particles.autoStart = true;
        particles.resource = new ResourceDescriptor(ResourceType.PARTICLE, "data/texture/effects/particle_blast_small.p");
        particles.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart e = new EntityPart();
        e.image = particles;
        smallBlast.addComponent(e);

        IntervalTimer timer = new IntervalTimer();
        // Same interval of 2 as LightBlastPrefab; the flare prefab uses 1.
        timer.setInterval(2);
        smallBlast.agent.addNamedBehavior(IntervalTimer.class.getSimpleName(), timer);

        // This uses the default LightBlastBehavior, unlike the flare prefab, which sets
        // blastTimer.duration to 0.6.
        smallBlast.agent.addNamedBehavior("LightBlastComponent", new LightBlastBehavior());

        CompositeComponent blastResets = new CompositeComponent();
        blastResets.add(new LightBlastResetAction());
        blastResets.add(new ResetComponentAction());
        // Assigning the composite replaces whatever the template's component field held, so any
        // further reset action has to be added to blastResets rather than set separately.
        smallBlast.component = blastResets;


        OffsetSettings blastLight = new OffsetSettings();
        blastLight.tint.set(Color.WHITE);
        blastLight.name = "LightBlastLight";
        // Seven tiles, matching LightBlastPrefab; the flare prefab uses 10.
        blastLight.scale = LayoutConstants.tileSize * 7;
        blastLight.zOrder = 50;

        smallBlast.addListener(blastLight);


        return smallBlast;
    }

}
