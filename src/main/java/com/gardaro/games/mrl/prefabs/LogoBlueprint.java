/*
 * Builds the static, zero-density entity template for the logo: one textured image part and 26
 * polygon parts, all named "light_boundary", plus a "BeamHitHandler" component. The image size
 * comes from the fields: width is fixed, and scale (width over referenceWidth) is computed when
 * the object is built. create then derives height as referenceHeight times scale, which keeps the
 * 921 by 332 aspect. The polygon vertices are literal coordinates from x 0 to 67.3 and y 0 to
 * 24.3, which is the image's width and its computed height of about 24.26. Changing width resizes
 * the image but does not move or scale the polygons.
 */
package com.gardaro.games.mrl.prefabs;

import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.EmptyHitComponent;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class LogoBlueprint extends BaseEntityDef {

    /**
     * Static and public, so all instances share it. scale reads it only when an instance is
     * constructed, so assigning it later changes the image width in create but not scale or
     * height.
     */
    public static float width = 67.3f;
    float referenceWidth = 921f;
    /**
     * Worked: 67.3 / 921 ≈ 0.0731. This depends on field order: referenceWidth is declared above,
     * so it is already 921 here. If it were moved below, it would still be 0f, and scale would be
     * Infinity.
     */
    float scale = width/referenceWidth;
    /**
     * Used only in create. Together with referenceWidth it fixes the aspect ratio that the scaled
     * image keeps.
     */
    float referenceHeight = 332f;




    @Override
    public final EntityTemplate create(){ EntityTemplate entityTemplate = new EntityTemplate();
    entityTemplate.tag = this.getClass().getSimpleName();
        
        entityTemplate.physics.density = 0.0f;
            // A static body does not move under simulation, which fits fixed boundary shapes
            // around the logo.
            entityTemplate.physics.bodyType = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;
            
        // The key is stored with no component object. The (Object) cast only fixes the static type
        // of the null argument.
        entityTemplate.components.put("mirror", (Object) null);
    entityTemplate.enabled = true;

    float deltaSize=(float)Math.sqrt(4418);
    // Worked: 332 × 0.0731 ≈ 24.26. The polygons' top edge at y 24.3 sits just above this.
    float height= referenceHeight * scale;
    ImageDefinition roofImageDefinition = new ImageDefinition();
    roofImageDefinition.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/logo.png");
    roofImageDefinition.zOrder = 2;
    roofImageDefinition.setWidth(width);
    roofImageDefinition.setHeight(height);
    // The offset is half the size, about (33.65, 12.13), so it depends on width and height being
    // set first.
    roofImageDefinition.setOffset(new com.badlogic.gdx.math.Vector2(width / 2, height / 2));
    // Same render graph name as the light-blast particles use.
    roofImageDefinition.renderGraph = RenderGraphScreen.renderGraphName2;
    EntityPart part = new EntityPart(); part.image=roofImageDefinition; entityTemplate.addComponent(part);
    // Polygons bounding the light around the logo
    {EntityConfig entityConfig = new EntityConfig();
        // First of 26 boundary pieces. Each one is a separate EntityConfig whose vertices go into
        // tags in order. Shoelace check for this quad: the signed area sum is about 16.6, which is
        // positive, so the vertices run counter-clockwise.
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(11.5f, 16.6f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(10.2f, 19.2f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(7.6f, 16.6f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(9.25f, 14.95f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        // A triangle, the only three-vertex piece. Its edge from (11.5,16.6) to (9.25,14.95) is
        // the same edge the previous quad ends on, so the two meet without a gap.
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(13.15f, 14.95f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(11.5f, 16.6f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(9.25f, 14.95f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        // The only five-vertex piece. It shares the edge (10.2,19.2)–(11.5,16.6) with the first
        // quad, and the edge (13.6,24.3)–(10.2,20.9) with the next piece.
        entityConfig.name = "light_boundary";
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(13.6f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(10.2f, 20.9f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(10.2f, 19.2f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(11.5f, 16.6f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(13.6f, 18.7f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        // A top strip from x 0 to 13.6 between y 20.9 and 24.3. Its slanted end
        // (0,24.3)–(3.4,20.9) meets the next piece, which runs down the left edge.
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(13.6f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(0.0f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(3.4f, 20.9f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(10.2f, 20.9f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        // Lies against x 0 from y 13.3 to 24.3, and is 3.4 units wide like most strokes here.
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(3.4f, 16.7f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(3.4f, 20.9f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(0.0f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(0.0f, 13.3f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        // The lower-left piece, down to the origin (0,0), which is the lowest and leftmost point
        // any boundary uses.
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(3.4f, 11.0f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(0.0f, 7.6f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(0.0f, 0.0f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(3.4f, 3.4f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        // Spans y 5.55 to 8.9. Its corner edge (13.6,5.55)–(10.2,8.9) is shared with the next
        // quad.
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(13.6f, 5.55f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(10.2f, 8.9f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(5.95f, 8.9f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(5.95f, 5.55f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        // Rises from y 5.55 to 11.55 along x 13.6 and closes onto the previous piece at
        // (10.2,8.9).
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(13.6f, 5.55f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(13.6f, 11.55f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(10.2f, 11.55f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(10.2f, 8.9f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // A vertical stroke from x 17.8 to 21.2. It shares the edge (21.2,8.95)–(17.8,5.5) with
        // the next piece.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(21.2f, 8.95f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(21.2f, 11.55f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(17.8f, 11.55f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(17.8f, 5.5f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // Extends the stroke right to x 31.0 along the bottom at y 5.5.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(31.0f, 5.5f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(27.55f, 8.95f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(21.2f, 8.95f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(17.8f, 5.5f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // A top band at y 20.9 to 24.3, reaching x 31.0. It shares the slant
        // (21.2,20.9)–(17.8,24.3) with the next piece.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(31.0f, 20.9f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(27.6f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(17.8f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(21.2f, 20.9f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // Runs down x 17.8 to 21.2 from the top to y 14.95. It shares (21.2,18.35)–(17.8,14.95)
        // with the next piece.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(21.2f, 18.35f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(21.2f, 20.9f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(17.8f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(17.8f, 14.95f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // A middle bar at y 14.95 to 18.35, reaching x 28.45.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(28.45f, 14.95f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(25.05f, 18.35f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(21.2f, 18.35f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(17.8f, 14.95f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // A vertical stroke at x 43.9 to 47.25. It shares the slant (47.25,14.6)–(43.9,11.25) with
        // the next piece.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(47.25f, 5.55f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(47.25f, 14.6f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(43.9f, 11.25f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(43.9f, 5.55f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // A bar at y 11.25 to 14.6, leftward to x 37.2. It shares (38.45,11.25)–(37.2,14.6) with
        // the next piece.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(47.25f, 14.6f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(37.2f, 14.6f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(38.45f, 11.25f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(43.9f, 11.25f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // Joins the bar to the left stroke. It shares the edge (37.2,10.0)–(33.8,11.2) with the
        // piece after it.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(38.45f, 11.25f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(37.2f, 14.6f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(33.8f, 11.2f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(37.2f, 10.0f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // Reaches the bottom at (37.2,0.0), from x 33.8 to 37.2.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(37.2f, 0.0f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(37.2f, 10.0f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(33.8f, 11.2f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(33.8f, 3.4f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // A vertical stroke at x 43.9 to 47.3 in the upper half. It shares
        // (47.3,24.3)–(43.9,20.85) with the next piece.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(47.3f, 19.35f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(47.3f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(43.9f, 20.85f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(43.9f, 19.35f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // A top bar at y 20.85 to 24.3. It shares the slant (39.45,20.85)–(37.9,24.3) with the
        // next piece.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(47.3f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(37.9f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(39.45f, 20.85f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(43.9f, 20.85f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // Closes the upper-left of this group down to y 15.2 at x 33.8.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(39.45f, 20.85f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(37.9f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(33.8f, 20.2f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(33.8f, 15.2f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // The right-most piece: its edge at x 67.3 equals width, so it sits on the image's right
        // border, from y 0.0 to 14.2.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(67.3f, 0.0f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(67.3f, 14.2f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(63.9f, 10.8f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(63.9f, 3.4f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // A stroke at x 51.55 to 54.95, from y 0.05 to 14.25.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(54.95f, 3.45f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(54.95f, 10.85f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(51.55f, 14.25f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(51.55f, 0.05f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // A diagonal piece. It shares the edge (59.45,17.95)–(59.4,12.7) with the next quad, and
        // the edge (53.1,24.3)–(52.75,19.35) with the last piece.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(59.45f, 17.95f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(53.1f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(52.75f, 19.35f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(59.4f, 12.7f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // The mirrored diagonal. It shares the edge (66.05,19.35)–(65.8,24.3) with the next piece.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(66.05f, 19.35f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(65.8f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(59.45f, 17.95f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(59.4f, 12.7f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // A small corner filler that reaches the top-right corner at (67.3,24.3).
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(67.3f, 19.35f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(67.3f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(65.8f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(66.05f, 19.35f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

{EntityConfig entityConfig = new EntityConfig();
        entityConfig.type = ShapeType.POLYGON;
        entityConfig.name = "light_boundary";
        // The last piece, a small filler from x 51.55 to 53.1 at the top, which closes against the
        // diagonal above.
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(53.1f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(51.55f, 24.3f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(51.55f, 19.35f));
        entityConfig.tags.add(new com.badlogic.gdx.math.Vector2(52.75f, 19.35f));
        EntityPart boundaryPart = new EntityPart();
        boundaryPart.config = entityConfig;
        entityTemplate.addComponent(boundaryPart);}

// Added after all parts under the literal key "BeamHitHandler", so any lookup must use this exact
// string.
entityTemplate.components.put("BeamHitHandler", new EmptyHitComponent());

        return entityTemplate;

    }
}
