/*
 * Builds the template for a dynamic tutorial pointer. The agent has the tutorial property with a
 * null value. A single square image part shows the pointer texture with each side equal to
 * LayoutConstants.iconDiagonal. It is placed at zOrder 5 and layer 0 in renderGraphName2.
 */
package com.gardaro.games.mrl.prefabs;

import static com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody;

import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class TutorialPointer extends BaseEntityDef {


   @Override
   public final EntityTemplate create() {
      EntityTemplate def = new EntityTemplate();
      def.tag = this.getClass().getSimpleName();
      def.physics.linearDamping = 0;
      def.physics.bodyType = DynamicBody;
      def.agent.setProperty("tutorial",null);

      ImageDefinition imageDefinition = new ImageDefinition();
      imageDefinition.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/pointer.png");
      // Width and height both use iconDiagonal, so the pointer stays square and scales with that
      // constant.
      imageDefinition.setWidth(LayoutConstants.iconDiagonal);
      imageDefinition.setHeight(LayoutConstants.iconDiagonal);
      imageDefinition.zOrder = 5;
      imageDefinition.layer = 0;
      // The pointer uses the same render graph, renderGraphName2, as the other sprites in this
      // package that set one.
      imageDefinition.renderGraph = RenderGraphScreen.renderGraphName2;

      EntityPart arrowHead = new EntityPart();
      arrowHead.image = imageDefinition;
      def.addComponent(arrowHead);


      return def;
   }


}
