/*
 * Builds the template for a static menu-window panel made of image parts: a base strip, two slider
 * lines, left and right grips and rails, and a row of button, number, progress and slot images.
 * Every position is an offset from the body centre computed from LayoutConstants, so the parts
 * stay aligned when those sizes change. Each left-hand part mirrors its right-hand twin by
 * negating the x offset. The button-row images all start from the corner vector o.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class WindowMenuPanelPrefab extends BaseEntityDef {


    @Override
    public final EntityTemplate create() {
        EntityTemplate consolePrefab = new EntityTemplate();
        consolePrefab.tag = getClass().getSimpleName();
        consolePrefab.physics.density = 0;
        consolePrefab.physics.bodyType = BodyType.StaticBody;


        // Centres the strip so its edge sits at -rowOffset/2. With rowOffset 100 and stripHeight
        // 40, originY is -(50 - 20) = -30, and the strip spans -50 to -10.
        float originY = -(LayoutConstants.rowOffset / 2 - LayoutConstants.stripHeight / 2);


        ImageDefinition base = new ImageDefinition();
        base.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/window_menu.png");
        base.zOrder = 0;
        // The base strip is on layer 2, while the slider line and rails are on layer 1 and the
        // button row is on layer 3.
        base.layer = 2;
        base.renderGraph = RenderGraphScreen.renderGraphName2;
        base.setWidth(LayoutConstants.stripWidth);
        base.setHeight(LayoutConstants.stripHeight);
        base.setOffset(new Vector2(0, originY));


        // The box spans stripWidth by rowOffset, centred on the body; it covers the same area
        // whose corner o marks below.
        EntityConfig collision = new EntityConfig();
        collision.type = ShapeType.BOX;
        collision.name = "none";

        collision.friction = 0;
        collision.restitution = 0;
        collision.density = 1;
        collision.width = LayoutConstants.stripWidth;
        collision.height = LayoutConstants.rowOffset;
        collision.rotation = 0;
        collision.offset = new Vector2(0, 0);



        EntityPart basePart = new EntityPart();
        basePart.image = base;
        consolePrefab.addComponent(basePart);


        ImageDefinition line = new ImageDefinition();
        line.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/line_for_slider.png");
        line.zOrder = 0;
        line.layer = 1;
        line.setWidth(LayoutConstants.stripWidth);
        line.setHeight(LayoutConstants.stripPad);
        // Places the first line relative to the far edge of the strip. With the numbers above and
        // a stripGap of 10, the offset is -50 + 40 - 5 = -15.
        line.setOffset(new Vector2(0, -LayoutConstants.rowOffset / 2 + LayoutConstants.stripHeight - LayoutConstants.stripGap / 2));
        line.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart linePart = new EntityPart();
        linePart.image = line;
        consolePrefab.addComponent(linePart);


        ImageDefinition line2 = new ImageDefinition();
        line2.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/line_for_slider.png");
        line2.zOrder = 0;
        line2.setWidth(LayoutConstants.stripWidth);
        line2.setHeight(LayoutConstants.stripPad);
        // The second line sits 0.36 of rowOffset from the centre, which is 36 for a rowOffset of
        // 100.
        line2.setOffset(new Vector2(0, LayoutConstants.rowOffset * 0.36f));
        line2.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart line2Part = new EntityPart();
        line2Part.image = line2;
        consolePrefab.addComponent(line2Part);


        float gripHeight = LayoutConstants.stripGap * 2.745098f; // scaling factor for image size
        // Both grips share this height and y offset, so they stay level with each other.
        float gripFrameY = LayoutConstants.rowOffset * 0.45f;

        ImageDefinition rightGrip = new ImageDefinition();
        rightGrip.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/right_console_grip.png");
        rightGrip.zOrder = 1;
        rightGrip.layer = 2;
        rightGrip.setWidth(LayoutConstants.stripGap);
        rightGrip.setHeight(gripHeight);
        // The x offset stripWidth/2 - stripGap/2 puts the grip, which is stripGap wide, flush with
        // the strip's right edge. With stripWidth 400 and stripGap 10, it is centred at 195 and
        // spans 190 to 200.
        rightGrip.setOffset(new Vector2(LayoutConstants.stripWidth / 2 - LayoutConstants.stripGap / 2, gripFrameY));
        rightGrip.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart rightGripPart = new EntityPart();
        rightGripPart.image = rightGrip;
        consolePrefab.addComponent(rightGripPart);

        ImageDefinition leftGrip = new ImageDefinition();
        leftGrip.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/left_console_grip.png");
        leftGrip.zOrder = 1;
        leftGrip.layer = 2;
        leftGrip.setWidth(LayoutConstants.stripGap);
        leftGrip.setHeight(gripHeight);
        // Negating the same x puts the left grip flush with the strip's left edge, spanning -200
        // to -190 in the example.
        leftGrip.setOffset(new Vector2(-(LayoutConstants.stripWidth / 2 - LayoutConstants.stripGap / 2), gripFrameY));
        leftGrip.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart leftGripPart = new EntityPart();
        leftGripPart.image = leftGrip;
        consolePrefab.addComponent(leftGripPart);


        ImageDefinition rightRail = new ImageDefinition();
        rightRail.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/rail_right.png");
        rightRail.zOrder = 0;
        rightRail.layer = 1;
        rightRail.setWidth(LayoutConstants.stripPad);
        rightRail.setHeight(LayoutConstants.rowOffset * 6);
        // A rail is six rows tall and centred at 3 + 0.5 = 3.5 rows, so one end lands at
        // rowOffset/2, the edge of the panel's row; for rowOffset 100 it spans 50 to 650. It
        // shares the grip's x, so rail and grip line up.
        rightRail.setOffset(new Vector2(LayoutConstants.stripWidth / 2 - LayoutConstants.stripGap / 2, LayoutConstants.rowOffset * 6 / 2 + LayoutConstants.rowOffset * 0.5f));
        rightRail.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart rightRailPart = new EntityPart();
        rightRailPart.image = rightRail;
        consolePrefab.addComponent(rightRailPart);

        ImageDefinition leftRail = new ImageDefinition();
        leftRail.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/rail_left.png");
        leftRail.zOrder = 0;
        leftRail.layer = 1;
        leftRail.setWidth(LayoutConstants.stripPad);
        leftRail.setHeight(LayoutConstants.rowOffset * 6);
        leftRail.setOffset(new Vector2(-(LayoutConstants.stripWidth / 2 - LayoutConstants.stripGap / 2), LayoutConstants.rowOffset * 6 / 2 + LayoutConstants.rowOffset * 0.5f));
        leftRail.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart leftRailPart = new EntityPart();
        leftRailPart.image = leftRail;
        consolePrefab.addComponent(leftRailPart);



        // o is the corner (-stripWidth/2, -rowOffset/2) of the panel's row box, and each of the
        // five images below adds its own offset to it.
        Vector2 o = new Vector2(-LayoutConstants.stripWidth / 2, -LayoutConstants.rowOffset / 2);
        Vector2 n = new Vector2(LayoutConstants.topY, LayoutConstants.leftX);
        ImageDefinition button = new ImageDefinition();
        button.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/window_button.png");
        button.zOrder = 1;
        button.layer = 3;
        button.setWidth(LayoutConstants.innerHeight);
        button.setHeight(LayoutConstants.innerHeight);
        // cpy() is required because libGDX's Vector2.add changes the vector in place; adding to o
        // directly would carry each offset into the next image's position. All five offsets share
        // the x term originX - topY and the y term rowOffset, then add their own pair of
        // constants.
        button.setOffset(o.cpy().add(LayoutConstants.originX - LayoutConstants.topY + LayoutConstants.centerY, LayoutConstants.rowOffset + LayoutConstants.centerX));
        button.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart buttonPart = new EntityPart();
        buttonPart.image = button;
        consolePrefab.addComponent(buttonPart);


        ImageDefinition coinText = new ImageDefinition();
        coinText.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/window_numbers.png");
        coinText.zOrder = 1;
        coinText.layer = 3;
        coinText.setWidth(LayoutConstants.barWidth);
        coinText.setHeight(LayoutConstants.barHeight);
        coinText.setOffset(o.cpy().add(LayoutConstants.originX - LayoutConstants.topY + LayoutConstants.footerY, LayoutConstants.rowOffset + LayoutConstants.footerX));
        coinText.renderGraph = RenderGraphScreen.renderGraphName2;
        EntityPart coinPart = new EntityPart();
        coinPart.image = coinText;
        consolePrefab.addComponent(coinPart);


        ImageDefinition buttonLabel = new ImageDefinition();
        buttonLabel.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/window_progress.png");
        buttonLabel.zOrder = 2;
        buttonLabel.layer = 4;
        buttonLabel.setWidth(LayoutConstants.buttonWidth);
        buttonLabel.setHeight(LayoutConstants.buttonHeight);
        // The progress label has the highest layer and zOrder values of any part in this panel.
        buttonLabel.setOffset(o.cpy().add(LayoutConstants.originX - LayoutConstants.topY + LayoutConstants.buttonCenterX, LayoutConstants.rowOffset + LayoutConstants.buttonLabelY));
        buttonLabel.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart buttonLabelPart = new EntityPart();
        buttonLabelPart.image = buttonLabel;
        consolePrefab.addComponent(buttonLabelPart);


        ImageDefinition slot1 = new ImageDefinition();
        slot1.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/window_button.png");
        slot1.zOrder = 1;
        slot1.layer = 3;
        // Both slots reuse the window_button texture as a slotHeight square and differ from each
        // other only in their centre constants.
        slot1.setWidth(LayoutConstants.slotHeight);
        slot1.setHeight(LayoutConstants.slotHeight);
        slot1.setOffset(o.cpy().add(LayoutConstants.originX - LayoutConstants.topY + LayoutConstants.slotCenterX, LayoutConstants.rowOffset + LayoutConstants.slotCenterY));
        slot1.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart slot1Part = new EntityPart();
        slot1Part.image = slot1;
        consolePrefab.addComponent(slot1Part);


        ImageDefinition slot2 = new ImageDefinition();
        slot2.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/window_button.png");
        slot2.zOrder = 1;
        slot2.layer = 3;
        slot2.setWidth(LayoutConstants.slotHeight);
        slot2.setHeight(LayoutConstants.slotHeight);
        slot2.setOffset(o.cpy().add(LayoutConstants.originX - LayoutConstants.topY + LayoutConstants.slotCenter2X, LayoutConstants.rowOffset + LayoutConstants.slotCenter2Y));
        slot2.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart slot2Part = new EntityPart();
        slot2Part.image = slot2;
        consolePrefab.addComponent(slot2Part);

        return consolePrefab;
    }


}
