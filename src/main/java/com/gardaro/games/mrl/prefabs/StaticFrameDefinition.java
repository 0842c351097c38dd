/*
 * Builds the template for a static entity that has no collider and is drawn only from one white
 * square texture, stretched into bars. Seven named pieces, "t", "m", "b", "tl", "tr", "bl" and
 * "br", are placed from two derived lengths: wall_width sets each bar's thickness and wall_length
 * its long side. Every piece has an unnamed twin, which gives 14 image parts, and a
 * DigitColourEffect is stored under the DigitBlock class name. The static scale field multiplies
 * both lengths and is read on every call to create.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.DigitBlock;
import com.gardaro.games.mrl.behaviors.DigitColourEffect;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class StaticFrameDefinition extends BaseEntityDef {

    /**
     * Public, static and mutable; create reads it each time, so changing it affects only templates
     * built afterwards. With the default 2 every wall length is doubled.
     */
    public static float scale = 2f;

    @Override
    public final EntityTemplate create() {
        EntityTemplate t = new EntityTemplate();
        t.tag = this.getClass().getSimpleName();
        t.physics.linearDamping = 0;
        // In Box2D a static body is not moved by the simulation. No shape part is added below, so
        // the body has no fixture from this template.
        t.physics.bodyType = BodyDef.BodyType.StaticBody;
        // Example: with strokeWidth 0.1 and padding 0.5, scale 2 gives wall_width 0.2 and
        // wall_length 1.0.
        float wall_width = LayoutConstants.strokeWidth * scale;
        float wall_length = LayoutConstants.padding * scale;
        // Distance from the centre to the "t" and "b" pieces; in the example above it is 0.2 + 1.0
        // = 1.2.
        float wall_offset = (wall_width + wall_length);

        EntityPart cornerPart = new EntityPart();
        ImageDefinition i = new ImageDefinition();
        Color color = Color.GOLD;

        // every wall piece is added twice: a named one on z-order 0 and an unnamed one on z-order 1
        i = new ImageDefinition();
        // Each bar is this same white square, stretched to its own size with setWidth and
        // setHeight.
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 0;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(wall_width);
        i.setHeight(wall_length);
        // Placed wall_offset above the centre, at y = 1.2 in the example.
        i.setOffset(new Vector2(0, wall_offset));
        i.name = "t";
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 1;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(wall_width);
        i.setHeight(wall_length);
        i.setOffset(new Vector2(0, wall_offset));
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 0;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(wall_width);
        i.setHeight(wall_length);
        // Mirror of "t" through the centre, at y = -1.2 in the example.
        i.setOffset(new Vector2(0, -wall_offset));
        i.name = "b";
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 1;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(wall_width);
        i.setHeight(wall_length);
        i.setOffset(new Vector2(0, -wall_offset));
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 0;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(wall_width);
        i.setHeight(wall_length);
        // Sits at the entity's origin, midway between "t" and "b".
        i.setOffset(new Vector2(0, 0));
        i.name = "m";
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 1;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(wall_width);
        i.setHeight(wall_length);
        i.setOffset(new Vector2(0, 0));
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 0;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        // Width and height are swapped relative to "t", "m" and "b", so this piece runs along the
        // other axis.
        i.setWidth(wall_length);
        i.setHeight(wall_width);
        // Half of wall_offset on each axis puts the piece between the rows: (-0.6, 0.6) in the
        // example, left of centre and between "m" and "t".
        i.setOffset(new Vector2(-wall_offset / 2, wall_offset / 2));
        i.name = "tl";
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 1;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(wall_length);
        i.setHeight(wall_width);
        i.setOffset(new Vector2(-wall_offset / 2, wall_offset / 2));
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 0;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(wall_length);
        i.setHeight(wall_width);
        // Same height as "tl" but mirrored to the right: (0.6, 0.6) in the example.
        i.setOffset(new Vector2(wall_offset / 2, wall_offset / 2));
        i.name = "tr";
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 1;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(wall_length);
        i.setHeight(wall_width);
        i.setOffset(new Vector2(wall_offset / 2, wall_offset / 2));
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 0;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(wall_length);
        i.setHeight(wall_width);
        // Mirror of "tl" below the centre: (-0.6, -0.6) in the example, between "m" and "b".
        i.setOffset(new Vector2(-wall_offset / 2, -wall_offset / 2));
        i.name = "bl";
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 1;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(wall_length);
        i.setHeight(wall_width);
        i.setOffset(new Vector2(-wall_offset / 2, -wall_offset / 2));
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 0;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(wall_length);
        i.setHeight(wall_width);
        // Mirror of "bl" to the right: (0.6, -0.6) in the example.
        i.setOffset(new Vector2(wall_offset / 2, -wall_offset / 2));
        i.name = "br";
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 1;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(wall_length);
        i.setHeight(wall_width);
        i.setOffset(new Vector2(wall_offset / 2, -wall_offset / 2));
        cornerPart = new EntityPart();
        cornerPart.image = i;
        t.addComponent(cornerPart);

        DigitColourEffect digitColourEffect = new DigitColourEffect();
        // The key is DigitBlock's simple class name while the value is a DigitColourEffect, so
        // lookups by that key return this effect object.
        t.components.put(DigitBlock.class.getSimpleName(), digitColourEffect);
        return t;
    }
}
