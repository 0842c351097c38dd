/*
 * Builds the template for a static, collision-only strip. It has one box fixture that is
 * stripWidth wide and LayoutConstants.rightX tall, with friction 1, restitution 0 and density 1.
 * The part carries no image, so nothing of this entity is drawn.
 */
package com.gardaro.games.mrl.prefabs;

import static com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;

import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.games.mrl.models.LayoutConstants;

public class Boundary extends BaseEntityDef {



   @Override
   public final EntityTemplate create() {
      EntityTemplate def = new EntityTemplate();
      def.tag = this.getClass().getSimpleName();
      def.physics.linearDamping = 0;
      def.physics.bodyType = StaticBody;
      EntityPart wallHolderPart = new EntityPart();

      EntityConfig boundary = new EntityConfig();
      boundary.type = ShapeType.BOX;
      boundary.name = "none";
      boundary.friction = 1;
      boundary.width =LayoutConstants.stripWidth;
      // The height comes from LayoutConstants.rightX, so any change to that constant also changes
      // this boundary's length.
      boundary.height = LayoutConstants.rightX;
      boundary.rotation = 0;
      boundary.restitution = 0;
      boundary.density = 1;


      EntityPart part = new EntityPart();
      part.config = boundary;
      // Setting the image to null keeps this part purely physical.
      part.image  = null;
      def.addComponent(part);
      return def;
   }


}
