/*
 * Builds the entity template for a light-blast effect. It creates a dynamic, non-sleeping,
 * zero-density body, a particle image, a timer and two blast behaviours stored under string keys.
 * It also sets a composite of three reset actions as the root component and a white light listener
 * scaled to seven tiles. Each call to create returns a new template with fresh component objects.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.gardaro.effects.IntervalTimer;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.engine.prefab.ParticleDefinition;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.BombBlast;
import com.gardaro.games.mrl.behaviors.BombBlastResetListener;
import com.gardaro.games.mrl.behaviors.LightBlastBehavior;
import com.gardaro.games.mrl.behaviors.LightBlastResetAction;
import com.gardaro.games.mrl.behaviors.ResetComponentAction;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;

public class LightBlastBlueprint extends BaseEntityDef {




    @Override
    public final EntityTemplate create(){ EntityTemplate entityTemplate = new EntityTemplate();
    // getClass() is the runtime class, so a subclass would get its own simple name as the tag
    // rather than this class's.
    entityTemplate.tag = this.getClass().getSimpleName();
        
        entityTemplate.physics.density = 0.0f;
            entityTemplate.physics.bodyType = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody;
            // With sleeping disabled, the body is never put to sleep, so it is never skipped by
            // the physics step while it is idle.
            entityTemplate.physics.allowSleep = false;
    entityTemplate.physics.fixedRotation = false;
        
        // Stored under the shared colour property key from PuzzleColours, so code that reads
        // object colours finds white for this entity.
        entityTemplate.components.put(PuzzleColours.objectColourProperty,Color.WHITE);
    entityTemplate.enabled = true;

    // The variable is typed as the base ImageDefinition, but the object is a ParticleDefinition,
    // so the particle subtype travels with the part.
    ImageDefinition particleImageDefinition = new ParticleDefinition();
    particleImageDefinition.resource = new ResourceDescriptor(ResourceType.PARTICLE, "data/texture/effects/explosion.p");
    // zOrder 3 for the particles, against 50 for the light listener below.
    particleImageDefinition.zOrder = 3;
    particleImageDefinition.renderGraph = RenderGraphScreen.renderGraphName2;
    EntityPart part1 = new EntityPart(); part1.image=particleImageDefinition; entityTemplate.addComponent(part1);
    IntervalTimer timer = new IntervalTimer();
    timer.setInterval(2f);
 
 // Stored under "IntervalTimer", the class's simple name. Any reader must use the same key.
 entityTemplate.components.put(IntervalTimer.class.getSimpleName(), timer);
    // This key is a literal string, while the BombBlast entry uses BombBlast.componentKey; readers
    // must use these exact keys.
    entityTemplate.components.put("LightBlastComponent", new LightBlastBehavior());
    entityTemplate.components.put(BombBlast.componentKey, new BombBlast());
    CompositeComponent rootComponent = new CompositeComponent();
    // The three reset actions are added in this order to one composite, which replaces the
    // template's single component slot.
    rootComponent.add(new LightBlastResetAction());
    rootComponent.add(new ResetComponentAction());
    rootComponent.add(new BombBlastResetListener());
    entityTemplate.component = rootComponent;
    OffsetSettings offsetSettings = new OffsetSettings();
    offsetSettings.tint.set(Color.WHITE);
    offsetSettings.name = "LightBlastLight";
    // Light size is seven times LayoutConstants.tileSize, so it changes with the tile size.
    offsetSettings.scale = LayoutConstants.tileSize*7f;
    offsetSettings.zOrder = 50;
    entityTemplate.addListener(offsetSettings);

        return entityTemplate;

    }
}
