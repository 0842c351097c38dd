/*
 * Builds a reflect-beam entity template with the same gravity-free dynamic body and white object
 * colour as the other beam prefabs. It adds two images of equal size on one render graph at
 * z-order 6. They differ only in texture and name, "NORMAL_BEAM" and "ULTIMATE_BEAM". No timer,
 * tween or reset component is attached, so create() returns as soon as both images are added.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;

public class ReflectBeam extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        // The simple class name, "ReflectBeam", becomes the tag.
        template.tag = this.getClass().getSimpleName();
        template.physics.gravityScale = 0;
        template.physics.bodyType = BodyDef.BodyType.DynamicBody;
        template.physics.fixedRotation = false;
        template.physics.bullet = false;
        template.components.put(PuzzleColours.objectColourProperty, Color.WHITE);
        template.enabled = true;

        ImageDefinition image = new ImageDefinition();
        image.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/beam_reflect.png");
        image.name = "NORMAL_BEAM";
        image.renderGraph = RenderGraphScreen.renderGraphName2;
        // Sized from LayoutConstants.margin rather than tileSize: a square three margins on a
        // side.
        image.setWidth(LayoutConstants.margin * 3);
        image.setHeight(LayoutConstants.margin * 3);
        image.zOrder = 6;
        EntityPart imageComponent = new EntityPart();
        imageComponent.image = image;
        template.addComponent(imageComponent);

        // Matches the first image's size, graph and z-order exactly, with only texture and name
        // changed, so either image covers the same footprint.
        ImageDefinition ultimateImage = new ImageDefinition();
        ultimateImage.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/ultimate_beam_reflect.png");
        ultimateImage.name = "ULTIMATE_BEAM";
        ultimateImage.renderGraph = RenderGraphScreen.renderGraphName2;
        ultimateImage.setWidth(LayoutConstants.margin * 3);
        ultimateImage.setHeight(LayoutConstants.margin * 3);
        ultimateImage.zOrder = 6;
        EntityPart ultimateImageComponent = new EntityPart();
        ultimateImageComponent.image = ultimateImage;
        template.addComponent(ultimateImageComponent);

        return template;
    }
}
