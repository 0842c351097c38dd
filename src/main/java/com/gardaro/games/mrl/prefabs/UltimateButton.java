/*
 * Builds the template for a dynamic button entity with one sound and four image parts. A fail
 * sound is named by failLabel. An orange active face named Active and a gray inactive face named
 * Unactive are both slotInner in size at zOrder 3. A power icon sits above them at zOrder 4. A
 * glow image named glow_render starts hidden and is six times slotWidth. A GlowButton behavior is
 * registered as UltimateButtonComponent. The three static labels are also the names given to these
 * parts.
 */
package com.gardaro.games.mrl.prefabs;

import static com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody;

import com.badlogic.gdx.graphics.Color;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.GlowButton;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;

public class UltimateButton extends BaseEntityDef{

    /**
     * These public static fields are not final, so reassigning one at runtime changes the names
     * given to templates created afterwards.
     */
    public static String activeLabel = "Active";
    public static String inactiveLabel = "Unactive";
    public static String failLabel = "fail power up";

   /**
    * The factor 6 sizes only the glow image. For example, a slotWidth of 2 gives a 12 by 12 glow.
    */
   float beamScale = 6;

   @Override
   public final EntityTemplate create() {
      EntityTemplate def = new EntityTemplate();
      def.tag = this.getClass().getSimpleName();
      def.physics.bodyType = DynamicBody;

       SoundDefinition soundDefinition = new SoundDefinition();
       // The sound is named with the same failLabel string that other code can read from this
       // class.
       soundDefinition.name = failLabel;
       soundDefinition.soundNames.add("data/audio/effects/ultimate_beam_fail.mp3");
       soundDefinition.volume = 0.6f;
       def.sounds.add(soundDefinition);

      ImageDefinition active = new ImageDefinition();
      active.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/button_orange.png");
      active.name = activeLabel;
      active.renderGraph = RenderGraphScreen.renderGraphName2;
      // The active and inactive faces share zOrder 3 and size slotInner, so they occupy the same
      // spot.
      active.zOrder = 3;
      active.setWidth(LayoutConstants.slotInner);
      active.setHeight(LayoutConstants.slotInner);

      EntityPart activePart = new EntityPart();
      activePart.image = active;
      def.addComponent(activePart);

       ImageDefinition power = new ImageDefinition();
       power.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/icon_power.png");
       power.renderGraph = RenderGraphScreen.renderGraphName2;
       power.zOrder = 4;
       // The power icon uses slotWidth instead of slotInner and sits at zOrder 4, above both
       // faces.
       power.setWidth(LayoutConstants.slotWidth);
       power.setHeight(LayoutConstants.slotWidth);

       EntityPart powarPart = new EntityPart();
       powarPart.image = power;
       def.addComponent(powarPart);

      
      ImageDefinition inactive = new ImageDefinition();
      inactive.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/button_gray.png");
      inactive.name = inactiveLabel;
      inactive.renderGraph = RenderGraphScreen.renderGraphName2;
      inactive.zOrder = 3;
      inactive.setWidth(LayoutConstants.slotInner);
      inactive.setHeight(LayoutConstants.slotInner);

      EntityPart inactivePart = new EntityPart();
      inactivePart.image = inactive;
      def.addComponent(inactivePart);

      ImageDefinition offIcon = new ImageDefinition();
      offIcon.resource = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/entity/beam_bounce_power.png");
      offIcon.name = "glow_render";
      // The glow starts hidden twice over: visible is false and its white tint has an alpha of 0.
      offIcon.visible = false;
      offIcon.tint = new Color(1, 1, 1, 0);
       offIcon.zOrder = 4;
       // Both sides are slotWidth * beamScale, so the glow is square and six slot widths across.
       offIcon.setWidth(LayoutConstants.slotWidth * beamScale);
       offIcon.setHeight(LayoutConstants.slotWidth * beamScale);

      offIcon.renderGraph = RenderGraphScreen.renderGraphName2;
      offIcon.layer = 0;

      EntityPart highlightPart = new EntityPart();
      highlightPart.image = offIcon;
      def.addComponent(highlightPart);


     
      
      def.agent.addNamedBehavior("UltimateButtonComponent", new GlowButton());

      return def;
   }


}
