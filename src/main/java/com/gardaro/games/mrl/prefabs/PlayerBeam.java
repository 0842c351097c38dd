/*
 * Builds the template for a dynamic, enabled beam entity that carries both beam looks at once.
 * There are two image parts, NORMAL_BEAM and ULTIMATE_BEAM, both at zOrder 5 in renderGraphName2
 * and told apart only by name and size. A green OffsetSettings listener named beam_end_2 is added
 * on top at zOrder 80. It is scaled to three tiles and shifted by (1.5, 0).
 */
package com.gardaro.games.mrl.prefabs;

import static com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;

public class PlayerBeam extends BaseEntityDef {


   @Override
   public final EntityTemplate create() {

      EntityTemplate def = new EntityTemplate();
      def.tag = this.getClass().getSimpleName();
      def.physics.bodyType = DynamicBody;
      def.enabled = true;


      EntityPart entityPart = new EntityPart();
      ImageDefinition beamNoamlDef = new ImageDefinition();
      beamNoamlDef.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/beam_green.png");
      // The names NORMAL_BEAM and ULTIMATE_BEAM echo the BeamType constants NORMAL and ULTIMATE
      // with a _BEAM suffix.
      beamNoamlDef.name = "NORMAL_BEAM";
      beamNoamlDef.renderGraph = RenderGraphScreen.renderGraphName2;
      beamNoamlDef.zOrder = 5;


      beamNoamlDef.setWidth(1f);
      // The normal beam is 1 by 3. The ultimate image below keeps the width of 1 and is 4.5 tall,
      // which is 1.5 times longer.
      beamNoamlDef.setHeight(3f);
      entityPart = new EntityPart();
      entityPart.image = beamNoamlDef;
      def.addComponent(entityPart);

      ImageDefinition beamDef = new ImageDefinition();
      beamDef.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/ultimate_beam.png");
      beamDef.name = "ULTIMATE_BEAM";
      beamDef.renderGraph = RenderGraphScreen.renderGraphName2;
      beamDef.zOrder = 5;


      beamDef.setWidth(1f);
      beamDef.setHeight(4.5f);
      entityPart = new EntityPart();
      entityPart.image = beamDef;
      def.addComponent(entityPart);

      // The listener's scale is three tile sizes. For example, a tileSize of 2 gives a scale of 6.
      float lightningSize = LayoutConstants.tileSize * 3;
      Vector2 lightOffset = new Vector2(1.5f, 0);


      OffsetSettings tint = new OffsetSettings();
      tint = new OffsetSettings();
      tint.tint.set(Color.GREEN);
      tint.scale = lightningSize;
      tint.offset = lightOffset;
      // A zOrder of 80 is well above the beam images' 5.
      tint.zOrder = 80;
      tint.name = "beam_end_2";
      def.addListener(tint);
      

      return def;
   }


}
