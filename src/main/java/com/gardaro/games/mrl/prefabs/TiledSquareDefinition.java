/*
 * Builds the template for a static entity made only of image parts, with no shape configs, laid
 * out as seven bars in a seven-segment arrangement. Each bar is drawn twice with the white square
 * texture at the same size and offset. The first copy has zOrder 5 and a short name (t, b, m, tl,
 * tr, bl, br), and the second has zOrder 4 and no name. Every image goes to the render graph named
 * by RenderGraphScreen.renderGraphName2. A DigitColourEffect is stored in the component map under
 * the DigitBlock class name.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.games.mrl.behaviors.DigitBlock;
import com.gardaro.games.mrl.behaviors.DigitColourEffect;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class TiledSquareDefinition extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate p = new EntityTemplate();
        // The tag is the runtime class's simple name, "TiledSquareDefinition" for this class.
        p.tag = this.getClass().getSimpleName();
        p.physics.angle = 0;
        p.physics.bodyType = BodyDef.BodyType.StaticBody;

        float strokeWidth = LayoutConstants.strokeWidth;
        float innerwidth = LayoutConstants.padding;
        // frameSize is the distance from the centre to the top and bottom bars; with padding 10
        // and strokeWidth 2 it is 12.
        float frameSize = innerwidth + strokeWidth;

        EntityPart img = new EntityPart();
        ImageDefinition i = new ImageDefinition();
        Color col = Color.GOLD;


        //"TOP TILE"
        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        // The named copy at zOrder 5 is the one that can be found by name. Its unnamed twin at
        // zOrder 4 shares the same geometry and sits directly beneath it.
        i.zOrder = 5;
        // All fourteen images go to this render graph rather than a default one, so they are drawn
        // wherever that graph is rendered.
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(strokeWidth);
        i.setHeight(innerwidth);
        i.setOffset(new Vector2(0, frameSize));
        i.name = "t";
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);

        // Each ImageDefinition here is a new object, so the two copies of a bar can be tinted or
        // changed independently.
        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 4;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(strokeWidth);
        i.setHeight(innerwidth);
        i.setOffset(new Vector2(0, frameSize));
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);

        //"BOTTOM TILE"
        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 5;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(strokeWidth);
        i.setHeight(innerwidth);
        // The bottom pair mirrors the top pair, at (0, -frameSize), for example (0, -12).
        i.setOffset(new Vector2(0, -frameSize));
        i.name = "b";
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 4;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(strokeWidth);
        i.setHeight(innerwidth);
        i.setOffset(new Vector2(0, -frameSize));
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);


        //"MIDDLE TILE"
        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 5;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(strokeWidth);
        i.setHeight(innerwidth);
        // The middle pair sits at the origin, halfway between the top and bottom bars.
        i.setOffset(new Vector2(0, 0));
        i.name = "m";
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 4;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(strokeWidth);
        i.setHeight(innerwidth);
        i.setOffset(new Vector2(0, 0));
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);


        //"UPPER SIDE TILES"
        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 5;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        // The side bars swap width and height compared with the top, bottom and middle bars: they
        // are innerwidth wide and strokeWidth high.
        i.setWidth(innerwidth);
        i.setHeight(strokeWidth);
        // The upper left pair is offset half a frameSize on both axes, for example (-6, 6) with
        // frameSize 12.
        i.setOffset(new Vector2(-frameSize / 2f, frameSize / 2f));
        i.name = "tl";
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 4;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(innerwidth);
        i.setHeight(strokeWidth);
        i.setOffset(new Vector2(-frameSize / 2f, frameSize / 2f));
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 5;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(innerwidth);
        i.setHeight(strokeWidth);
        // The upper right pair mirrors the upper left one across the y axis, at (6, 6) with
        // frameSize 12.
        i.setOffset(new Vector2(frameSize / 2f, frameSize / 2f));
        i.name = "tr";
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 4;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(innerwidth);
        i.setHeight(strokeWidth);
        i.setOffset(new Vector2(frameSize / 2f, frameSize / 2f));
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);


        //"LOWER SIDE TILES"
        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 5;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(innerwidth);
        i.setHeight(strokeWidth);
        // The lower side pairs mirror the upper ones below the x axis; "bl" is at (-6, -6) with
        // frameSize 12.
        i.setOffset(new Vector2(-frameSize / 2f, -frameSize / 2f));
        i.name = "bl";
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 4;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(innerwidth);
        i.setHeight(strokeWidth);
        i.setOffset(new Vector2(-frameSize / 2f, -frameSize / 2f));
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 5;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(innerwidth);
        i.setHeight(strokeWidth);
        // "br" is the last named image, at (6, -6) with frameSize 12.
        i.setOffset(new Vector2(frameSize / 2f, -frameSize / 2f));
        i.name = "br";
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);

        i = new ImageDefinition();
        i.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_white.png");
        i.zOrder = 4;
        i.renderGraph = RenderGraphScreen.renderGraphName2;
        i.setWidth(innerwidth);
        i.setHeight(strokeWidth);
        i.setOffset(new Vector2(frameSize / 2f, -frameSize / 2f));
        img = new EntityPart();
        img.image = i;
        p.addComponent(img);


        DigitColourEffect colourCycle = new DigitColourEffect();
        // The effect is keyed by DigitBlock's simple name, so a lookup by that class name returns
        // this DigitColourEffect and not a DigitBlock.
        p.components.put(DigitBlock.class.getSimpleName(), colourCycle);

        return p;

    }
}
