/*
 * Builds the template for a kinematic diagonal mirror block that spans one tile. The agent carries
 * the mirror and block_part properties. Two disabled fixtures are added: a six-point polygon that
 * outlines the diagonal band, and a thin box rotated 45 degrees whose part has its own Agent that
 * blocks the mirror key. A tile-sized wall_diagonal sprite is drawn with the linear light shader.
 * Named behaviors for block parts, bomb blasts, beam hits and Y tracking are attached, and a
 * CompositeComponent holding a BombDetonationListener becomes the template's root component.
 */
package com.gardaro.games.mrl.prefabs;

import static com.badlogic.gdx.physics.box2d.BodyDef.BodyType.KinematicBody;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.agent.Agent;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.ShaderNames;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.BodyFollower;
import com.gardaro.games.mrl.behaviors.BombBlastHandler;
import com.gardaro.games.mrl.behaviors.BombDetonationListener;
import com.gardaro.games.mrl.behaviors.UltimateDestroyComponent;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;

public class PuzzleBlock3 extends BaseEntityDef {

   @Override
   public final EntityTemplate create() {
      EntityTemplate def = new EntityTemplate();
      def.tag = this.getClass().getSimpleName();
      def.physics.linearDamping = 0;
      // The kinematic body type is set after the angular damping of 0.5.
      def.physics.angularDamping = 0.5f;
      def.physics.bodyType = KinematicBody;
      def.agent.setProperty("mirror",null);
      def.agent.setProperty("block_part",null);
      def.enabled = true;

      // The band thickness is about a tenth of a tile. With a tileSize of 1, lineWidth is about
      // 0.1, innerDiag is about 0.05 and dis is 0.5.
      float lineWidth = 0.099999994f* LayoutConstants.tileSize;
      float innerDiag = lineWidth/2;
      // With dis at half a tile, coordinates of plus or minus dis land on the tile's edges, so the
      // band runs from corner to corner.
      float dis = LayoutConstants.tileSize / 2;
      // outline of the diagonal band running from the bottom-left to the top-right corner
      Vector2 vertex1 = new Vector2(-dis, -dis + innerDiag);
      // With a tileSize of 1, the six points are (-0.5,-0.45), (-0.5,-0.5), (-0.45,-0.5),
      // (0.5,0.45), (0.5,0.5) and (0.45,0.5). That gives a thin hexagon that clips each corner by
      // innerDiag.
      Vector2 vertex2 = new Vector2(-dis, -dis);
      Vector2 vertex3 = new Vector2(-dis + innerDiag, -dis);
      Vector2 vertex4 = new Vector2(dis, dis - innerDiag);
      Vector2 vertex5 = new Vector2(dis, dis);
      Vector2 vertex6 = new Vector2(dis - innerDiag, dis);


      EntityConfig edge1 = new EntityConfig();
      edge1.type = ShapeType.POLYGON;
      // For this POLYGON config, the vertices are stored in the config's tags list, in outline
      // order.
      edge1.tags.add(vertex1);
      edge1.tags.add(vertex2);
      edge1.tags.add(vertex3);
      edge1.tags.add(vertex4);
      edge1.tags.add(vertex5);
      edge1.tags.add(vertex6);

      edge1.name = "puzzle_block";
      // Both fixtures are created with enabled set to false.
      edge1.enabled = false;
      // Both fixtures use half of WallConstants.defaultFriction.
      edge1.friction = WallConstants.defaultFriction*0.5f;
      edge1.rotation = 0;
      edge1.restitution = 0;
      edge1.density = 1;
      edge1.enabled = false;

      EntityPart part = new EntityPart();
      part.config = edge1;
      def.addComponent(part);

      EntityConfig edge2 = new EntityConfig();
      edge2.type = ShapeType.BOX;
      edge2.width = lineWidth;
      // The box is lineWidth thick and one full tile long (dis * 2), and it is rotated 45 degrees.
      edge2.height = dis * 2;
      edge2.name = "puzzle_block";
      edge2.enabled = false;
      edge2.friction = WallConstants.defaultFriction*0.5f;
      edge2.rotation = 45;
      edge2.restitution = 0;
      edge2.density = 1;
      edge2.enabled = false;

      Agent mirrorAgent = new Agent();
      // This second Agent belongs to the box part alone and lists mirror under blockedKeys.
      mirrorAgent.blockedKeys.add("mirror");


      part = new EntityPart();
      part.agent = mirrorAgent;
      part.config = edge2;
      def.addComponent(part);

      SpriteDefinition spriteDefinition = new SpriteDefinition();
      spriteDefinition.shader = ShaderNames.linearLightShader;
      spriteDefinition.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/wall_diagonal.png");
      spriteDefinition.name = WallConstants.wallName;
      spriteDefinition.setWidth(LayoutConstants.tileSize);
      spriteDefinition.setHeight(LayoutConstants.tileSize);
      spriteDefinition.zOrder = 3;
      spriteDefinition.renderGraph = RenderGraphScreen.renderGraphName2;

      part = new EntityPart();
      part.image =(spriteDefinition);
      def.addComponent(part);

      def.agent.addNamedBehavior("BlockPartComponent", new BlockPart());
      // The handler is registered under BombBlastHandler.componentKey instead of a literal string.
      def.agent.addNamedBehavior(BombBlastHandler.componentKey, new BombBlastHandler(false, false, true));
      def.agent.addNamedBehavior("BeamHitHandler", new UltimateDestroyComponent());
      def.agent.addNamedBehavior("YTracker", new BodyFollower());

      // The CompositeComponent is assigned to def.component and holds the BombDetonationListener,
      // apart from the named agent behaviors above.
      CompositeComponent root = new CompositeComponent();
      root.add(new BombDetonationListener());
      def.component = root;

      return def;
   }


}
