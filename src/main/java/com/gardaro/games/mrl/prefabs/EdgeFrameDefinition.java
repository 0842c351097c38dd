/*
 * Builds the template for a static entity whose seven bar-shaped parts sit in a seven-segment
 * arrangement: top, upper right, lower right, bottom, lower left, middle and upper left. For each
 * bar it adds a box part with its own size and offset, then registers a ShapeSettings listener
 * that carries the bar's short name, a highlight tint and one line segment taken from a shared set
 * of corner points. All seven box parts point at the same ImageDefinition. The last step puts a
 * ColourCycle and a SpriteTintBehavior into the template's component map.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.ShapeSettings;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.games.mrl.behaviors.ColourCycle;
import com.gardaro.games.mrl.behaviors.DigitBlock;
import com.gardaro.games.mrl.behaviors.SpriteTintBehavior;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class EdgeFrameDefinition extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate p = new EntityTemplate();
        // The tag comes from the runtime class, so it reads "EdgeFrameDefinition" here and would
        // follow the name of any renamed class.
        p.tag = this.getClass().getSimpleName();
        p.physics.angle = 0;
        // A static body has no velocity and is not moved by the physics simulation, so the bars
        // stay where the template places them.
        p.physics.bodyType = BodyDef.BodyType.StaticBody;

        float strokeWidth = LayoutConstants.strokeWidth;
        // For example, with padding 10 and strokeWidth 2, frameSize is 12 and headerSize is 40.
        float frameSize = LayoutConstants.padding + strokeWidth;
        float headerSize = LayoutConstants.padding * 4;

        // Inner corners sit at x = ±strokeWidth/2 and y = ±padding/2; with padding 10 and
        // strokeWidth 2, innerTopLeft is (-1, 5) and innerTopRight is (1, 5).
        Vector2 innerTopLeft = new Vector2(-strokeWidth / 2f, LayoutConstants.padding / 2f);
        Vector2 innerTopRight = new Vector2(strokeWidth / 2f, LayoutConstants.padding / 2f);

        // Outer corners lie one strokeWidth beyond the inner ones vertically, so with the same
        // numbers outerTopLeft is (-1, 7) and outerBottomLeft is (-1, -7).
        Vector2 outerTopLeft = new Vector2(-strokeWidth / 2f, LayoutConstants.padding / 2f + strokeWidth);
        Vector2 outerTopRight = new Vector2(strokeWidth / 2f, LayoutConstants.padding / 2f + strokeWidth);


        Vector2 innerBottomLeft = new Vector2(-strokeWidth / 2f, -LayoutConstants.padding / 2f);
        Vector2 innerBottomRight = new Vector2(strokeWidth / 2f, -LayoutConstants.padding / 2f);


        Vector2 outerBottomLeft = new Vector2(-strokeWidth / 2f, -(LayoutConstants.padding / 2f + strokeWidth));
        Vector2 outerBottomRight = new Vector2(strokeWidth / 2f, -(LayoutConstants.padding / 2f + strokeWidth));
        EntityPart img = new EntityPart();
        ImageDefinition i = new ImageDefinition();
        EntityConfig shapeConfig = new EntityConfig();
        i = new ImageDefinition();
        // This single ImageDefinition is assigned to all seven parts below, so changing its
        // texture or zOrder changes every bar at once.
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 3;
        ShapeSettings shapeSettings;


        //"TOP"
        shapeConfig.type = ShapeType.BOX;
        shapeConfig.width = strokeWidth;
        shapeConfig.height = LayoutConstants.padding;
        // Every part gets the same config name "all"; the bars are told apart only by the names on
        // their ShapeSettings.
        shapeConfig.name = "all";
        // The top bar sits a full frameSize above the origin, for example at (0, 12) with padding
        // 10 and strokeWidth 2.
        shapeConfig.offset.set(0, frameSize);
        img = new EntityPart();
        img.config = shapeConfig;
        img.image = i;
        p.addComponent(img);

        shapeSettings = new ShapeSettings();
        // Each listener's name matches the bar it was added after: t, tr, br, b, bl, m, tl.
        shapeSettings.name = "t";
        shapeSettings.tint.set(LayoutConstants.highlightColor);
        // Four floats give one line segment as two (x, y) points; for "t" that runs from
        // outerTopLeft to outerTopRight, for example (-1, 7) to (1, 7).
        shapeSettings.vertices = new float[]{
                outerTopLeft.x,
                outerTopLeft.y,
                outerTopRight.x,
                outerTopRight.y
        };
        shapeSettings.scale = headerSize;
        // The t, tr, bl and tl settings use layer 1, while br, b and m use layer -1.
        shapeSettings.layer = 1;
        p.addListener(shapeSettings);


        //"RIGHT"
        shapeConfig = new EntityConfig();
        shapeConfig.type = ShapeType.BOX;
        shapeConfig.width = LayoutConstants.padding;
        shapeConfig.height = strokeWidth;
        shapeConfig.name = "all";
        // The side bars sit half a frameSize out on both axes; the upper right one is at (6, 6)
        // with frameSize 12.
        shapeConfig.offset.set(frameSize / 2f, frameSize / 2f);
        img = new EntityPart();
        img.config = shapeConfig;
        img.image = i;
        p.addComponent(img);

        shapeSettings = new ShapeSettings();
        shapeSettings.name = "tr";
        shapeSettings.tint.set(LayoutConstants.highlightColor);
        // The side segments join an outer corner to the inner corner on the same side, so "tr"
        // runs from (1, 7) down to (1, 5).
        shapeSettings.vertices = new float[]{
                outerTopRight.x,
                outerTopRight.y,
                innerTopRight.x,
                innerTopRight.y
        };
        shapeSettings.scale = headerSize;
        shapeSettings.layer = 1;
        p.addListener(shapeSettings);

        shapeConfig = new EntityConfig();
        shapeConfig.type = ShapeType.BOX;
        shapeConfig.width = LayoutConstants.padding;
        shapeConfig.height = strokeWidth;
        shapeConfig.name = "all";
        // The lower right bar mirrors the upper right one below the x axis, at (6, -6) with
        // frameSize 12.
        shapeConfig.offset.set(frameSize / 2f, -frameSize / 2f);
        img = new EntityPart();
        img.config = shapeConfig;
        img.image = i;
        p.addComponent(img);

        shapeSettings = new ShapeSettings();
        shapeSettings.name = "br";
        shapeSettings.tint.set(LayoutConstants.highlightColor);
        shapeSettings.vertices = new float[]{
                outerBottomRight.x,
                outerBottomRight.y,
                innerBottomRight.x,
                innerBottomRight.y
        };
        shapeSettings.scale = headerSize;
        shapeSettings.layer = -1;
        p.addListener(shapeSettings);


        //"BOTTOM"
        shapeConfig = new EntityConfig();
        shapeConfig.type = ShapeType.BOX;
        shapeConfig.width = strokeWidth;
        shapeConfig.height = LayoutConstants.padding;
        shapeConfig.name = "all";
        // The bottom bar mirrors the top one at (0, -frameSize).
        shapeConfig.offset.set(0, -frameSize);
        img = new EntityPart();
        img.config = shapeConfig;
        img.image = i;
        p.addComponent(img);

        shapeSettings = new ShapeSettings();
        shapeSettings.name = "b";
        shapeSettings.tint.set(LayoutConstants.highlightColor);
        shapeSettings.vertices = new float[]{
                outerBottomLeft.x,
                outerBottomLeft.y,
                outerBottomRight.x,
                outerBottomRight.y
        };
        shapeSettings.scale = headerSize;
        shapeSettings.layer = -1;
        p.addListener(shapeSettings);


        //"LEFT"
        shapeConfig = new EntityConfig();
        shapeConfig.type = ShapeType.BOX;
        shapeConfig.width = LayoutConstants.padding;
        shapeConfig.height = strokeWidth;
        shapeConfig.name = "all";
        // The lower left bar mirrors the lower right one across the y axis, at (-6, -6) with
        // frameSize 12.
        shapeConfig.offset.set(-frameSize / 2f, -frameSize / 2f);
        img = new EntityPart();
        img.config = shapeConfig;
        img.image = i;
        p.addComponent(img);

        shapeSettings = new ShapeSettings();
        shapeSettings.name = "bl";
        shapeSettings.tint.set(LayoutConstants.highlightColor);
        shapeSettings.vertices = new float[]{
                outerBottomLeft.x,
                outerBottomLeft.y,
                innerBottomLeft.x,
                innerBottomLeft.y
        };
        shapeSettings.scale = headerSize;
        shapeSettings.layer = 1;
        p.addListener(shapeSettings);

        shapeConfig = new EntityConfig();
        shapeConfig.type = ShapeType.BOX;
        shapeConfig.width = strokeWidth;
        shapeConfig.height = LayoutConstants.padding;
        shapeConfig.name = "all";
        // The middle bar sits at the origin, and its segment "m" joins the two inner top corners.
        shapeConfig.offset.set(0, 0);
        img = new EntityPart();
        img.config = shapeConfig;
        img.image = i;
        p.addComponent(img);

        shapeSettings = new ShapeSettings();
        shapeSettings.name = "m";
        shapeSettings.tint.set(LayoutConstants.highlightColor);
        shapeSettings.vertices = new float[]{
                innerTopLeft.x,
                innerTopLeft.y,
                innerTopRight.x,
                innerTopRight.y
        };
        shapeSettings.scale = headerSize;
        shapeSettings.layer = -1;
        p.addListener(shapeSettings);

        shapeConfig = new EntityConfig();
        shapeConfig.type = ShapeType.BOX;
        shapeConfig.width = LayoutConstants.padding;
        shapeConfig.height = strokeWidth;
        shapeConfig.name = "all";
        // The upper left bar completes the set at (-6, 6) with frameSize 12.
        shapeConfig.offset.set(-frameSize / 2f, frameSize / 2f);
        img = new EntityPart();
        img.config = shapeConfig;
        img.image = i;
        p.addComponent(img);

        shapeSettings = new ShapeSettings();
        shapeSettings.name = "tl";
        shapeSettings.tint.set(LayoutConstants.highlightColor);
        shapeSettings.vertices = new float[]{
                innerTopLeft.x,
                innerTopLeft.y,
                outerTopLeft.x,
                outerTopLeft.y
        };
        shapeSettings.scale = headerSize;
        shapeSettings.layer = 1;
        p.addListener(shapeSettings);


        // The ColourCycle is stored under the simple name of DigitBlock, so a lookup by that class
        // name returns the ColourCycle.
        p.components.put(DigitBlock.class.getSimpleName(), new ColourCycle());
        // This key is a plain string, so it has to match the string used wherever the tint
        // behaviour is looked up.
        p.components.put("LightManagementComponent", new SpriteTintBehavior());

        return p;

    }
}
