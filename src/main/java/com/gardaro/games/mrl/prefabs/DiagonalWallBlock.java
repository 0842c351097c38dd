/*
 * Builds the template for a diagonal wall piece: a kinematic body with one collision part, whose
 * six-point polygon forms a thin strip from the tile's lower-left corner to its upper-right, plus
 * a separate tile-sized gray sprite part. Null-valued keys and the block-part, bomb-blast and
 * Y-tracking handlers sit on the template's agent. The collision part gets its own agent, which
 * holds the beam-hit handler. Each call to create() returns a fresh template with new handler
 * objects.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.agent.Agent;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.games.mrl.ShaderNames;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.BodyFollower;
import com.gardaro.games.mrl.behaviors.BombBlastHandler;
import com.gardaro.games.mrl.behaviors.BombDetonationListener;
import com.gardaro.games.mrl.behaviors.UltimateDestroyComponent;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class DiagonalWallBlock extends BaseEntityDef {
    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = this.getClass().getSimpleName();
        // Box2D applies gravity and damping only to dynamic bodies, so with the kinematic type set
        // below these two values do not affect motion unless the type changes.
        template.physics.gravityScale = 0f;
        template.physics.linearDamping = 0.5f;
        template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        template.agent.setProperty("mirror", null);
        template.agent.setProperty("block_part", null);
        template.enabled = true;

        // inset is how far the strip's ends are cut back from each corner; with tileSize 1, inset
        // is about 0.05 and half is 0.5.
        float inset = 0.099999994f * LayoutConstants.tileSize / 2f;
        float half = LayoutConstants.tileSize / 2f;

        // thin strip running corner to corner along the diagonal
        EntityConfig mainShape = new EntityConfig();
        mainShape.type = ShapeType.POLYGON;
        // The vertices go in convex, counter-clockwise order, stored in the tags list; with
        // tileSize 1 they are (-0.5,-0.45), (-0.5,-0.5), (-0.45,-0.5), (0.5,0.45), (0.5,0.5),
        // (0.45,0.5), and six points stay within Box2D's default eight-vertex polygon limit.
        mainShape.tags.add(new Vector2(-half, -half + inset));
        mainShape.tags.add(new Vector2(-half, -half));
        mainShape.tags.add(new Vector2(-half + inset, -half));
        mainShape.tags.add(new Vector2(+half, +half - inset));
        mainShape.tags.add(new Vector2(+half, +half));
        mainShape.tags.add(new Vector2(+half - inset, half));
        mainShape.name = "puzzle_block";
        mainShape.enabled = false;
        mainShape.friction = WallConstants.defaultFriction;
        mainShape.restitution = 0f;
        mainShape.rotation = 0f;
        mainShape.density = 1f;
        mainShape.enabled = false;

        EntityPart shapePart = new EntityPart();
        shapePart.config = mainShape;
        Agent agent = new Agent();
        agent.setProperty("mirror", null);
        // The beam-hit handler goes on the collision part's agent, not the template's, unlike the
        // handlers set further down.
        agent.setProperty("BeamHitHandler", new UltimateDestroyComponent());
        shapePart.agent = agent;
        template.addComponent(shapePart);

        SpriteDefinition sprite = new SpriteDefinition();
        sprite.shader = ShaderNames.linearLightShader;
        sprite.tint = Color.GRAY;
        sprite.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/wall_diagonal.png");
        sprite.setWidth(LayoutConstants.tileSize);
        sprite.setHeight(LayoutConstants.tileSize);
        sprite.zOrder = 3;
        sprite.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart spritePart = new EntityPart();
        spritePart.image = sprite;
        template.addComponent(spritePart);

        template.agent.setProperty("BlockPartComponent", new BlockPart());
        template.agent.setProperty(BombBlastHandler.BOMB_BLAST_RESPONSE,
                new BombBlastHandler(true, false, false));
        template.agent.setProperty("YTracker", new BodyFollower());
        CompositeComponent c = new CompositeComponent();
        template.component = c;
        c.add(new BombDetonationListener());
        return template;
    }
}
