/*
 * Builds a beam-contact particle entity template: create() sets up a gravity-free dynamic body
 * that may rotate, tags it with the class's simple name and gives it a white object colour. It
 * then adds two auto-freed particle parts on the same render graph and z-order. The parts differ
 * only in effect file and name, "NORMAL_BEAM" and "ULTIMATE_BEAM", the same two names ReflectBeam
 * gives its images.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.engine.prefab.ParticleDefinition;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;

public class BeamContactEffect extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate prefab = new EntityTemplate();
        // The tag comes from the runtime class, so it reads "BeamContactEffect" and follows any
        // rename of the class.
        prefab.tag = this.getClass().getSimpleName();
        // A gravity scale of zero keeps Box2D gravity from moving the body, and with bullet off no
        // continuous collision detection is requested.
        prefab.physics.gravityScale = 0;
        prefab.physics.bodyType = BodyDef.BodyType.DynamicBody;
        prefab.physics.fixedRotation = false;
        prefab.physics.bullet = false;
        prefab.components.put(PuzzleColours.objectColourProperty, Color.WHITE);
        prefab.enabled = true;

        ParticleDefinition particleEffect = new ParticleDefinition();
        particleEffect.resource = new ResourceDescriptor(ResourceType.PARTICLE, "data/texture/effects/beam_contact.p");
        particleEffect.renderGraph = RenderGraphScreen.renderGraphName2;
        particleEffect.zOrder = 4;
        particleEffect.name = "NORMAL_BEAM";
        particleEffect.autoFree = true;
        EntityPart particleComponent = new EntityPart();
        particleComponent.image = particleEffect;
        prefab.addComponent(particleComponent);

        // The second effect repeats the first's render graph and z-order of 4, so both are set to
        // the same depth.
        ParticleDefinition smashEffect = new ParticleDefinition();
        smashEffect.resource = new ResourceDescriptor(ResourceType.PARTICLE, "data/texture/effects/beam_contact_ultimate.p");
        smashEffect.renderGraph = RenderGraphScreen.renderGraphName2;
        smashEffect.zOrder = 4;
        smashEffect.name = "ULTIMATE_BEAM";
        smashEffect.autoFree = true;
        EntityPart smashComponent = new EntityPart();
        smashComponent.image = smashEffect;
        prefab.addComponent(smashComponent);

        return prefab;
    }
}
