/*
 * Builds the template for a static, image-only background that shows the circuit background
 * texture at zOrder 0. Its height equals LayoutConstants.panelHeight, and its width is derived
 * from that height.
 */
package com.gardaro.games.mrl.prefabs;

import static com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;

import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.models.LayoutConstants;

public class CircuitBackground extends BaseEntityDef {

   @Override
   public final EntityTemplate create() {

      EntityTemplate def = new EntityTemplate();
      // Both sprite dimensions come from this one value, so changing panelHeight rescales the
      // background and keeps its shape.
      float height = LayoutConstants.panelHeight;
      def.tag = this.getClass().getSimpleName();

      ImageDefinition spriteDefinition = new ImageDefinition();
      spriteDefinition.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/bg/circuit_background.png");

      spriteDefinition.zOrder = 0;
      // A width of three quarters of the height gives a 3:4 aspect ratio. For example, a
      // panelHeight of 20 gives a 15 by 20 sprite.
      spriteDefinition.setWidth(height*0.75f);
      spriteDefinition.setHeight(height);


      def.physics.linearDamping = 0;
      def.physics.bodyType = StaticBody;

      EntityPart part = new EntityPart();
      part.image =(spriteDefinition);
      def.addComponent(part);

      return def;
   }




}
