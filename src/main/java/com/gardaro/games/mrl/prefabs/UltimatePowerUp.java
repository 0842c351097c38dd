/*
 * Builds the template for a kinematic power-up entity. It has a sound named destroy_sound, a
 * particle effect drawn as its image part, and a purple OffsetSettings listener named cl, scaled
 * by beamSize at zOrder 50. Its agent gets an IntervalTimer set to 3.5 and a ButtonSlideIn
 * behavior registered as UltimateNewComponent.
 */
package com.gardaro.games.mrl.prefabs;

import static com.badlogic.gdx.physics.box2d.BodyDef.BodyType.KinematicBody;

import com.badlogic.gdx.graphics.Color;
import com.gardaro.effects.IntervalTimer;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.engine.prefab.ParticleDefinition;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.ButtonSlideIn;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;

public class UltimatePowerUp extends BaseEntityDef{

   /**
    * This is a public constant worth three icon sizes, used here as the scale of the purple
    * listener.
    */
   public final static float beamSize = LayoutConstants.iconSize * 3;

   @Override
   public final EntityTemplate create() {

      EntityTemplate def = new EntityTemplate();

      def.tag = this.getClass().getSimpleName();
      def.physics.linearDamping = 0;
      def.physics.bodyType = KinematicBody;

      SoundDefinition soundDefinition = new SoundDefinition();
      soundDefinition.name = "destroy_sound";
      soundDefinition.soundNames.add("data/audio/effects/ultimate_beam_gained.mp3");
      def.sounds.add(soundDefinition);




      EntityPart entityPart = new EntityPart();
      // The ParticleDefinition is held in an ImageDefinition variable, so it can go into
      // part.image while its PARTICLE resource points at a .p effect file.
      ImageDefinition particleDefinition = new ParticleDefinition();
      particleDefinition.resource = new ResourceDescriptor(ResourceType.PARTICLE, "data/texture/effects/newUltimate.p");
      particleDefinition.zOrder = 3;
      particleDefinition.renderGraph = RenderGraphScreen.renderGraphName2;
      particleDefinition.layer = 0;


      entityPart = new EntityPart();
      entityPart.image = particleDefinition;
      def.addComponent(entityPart);



      OffsetSettings tint = new OffsetSettings();
      tint.name = "cl";
      tint.tint.set(Color.PURPLE);
      // The listener's scale is three times iconSize. For example, an iconSize of 4 gives 12.
      tint.scale = beamSize;
      tint.zOrder = 50;



      def.addListener(tint);


       IntervalTimer timer = new IntervalTimer();
       timer.setInterval(3.5f);
       // The timer is registered under its class's simple name, IntervalTimer, instead of a
       // literal string.
       def.agent.addNamedBehavior(IntervalTimer.class.getSimpleName(), timer);

       def.agent.addNamedBehavior("UltimateNewComponent", new ButtonSlideIn());


      return def;
   }




}
