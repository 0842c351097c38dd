/*
 * Builds a static-body bar whose image is chosen by a state property. A PuzzleSpriteDefinition
 * keyed to PROGRESS_STATE_PROPERTY holds three variants: dark grey, gold and green, for never,
 * previously and currently achieved. The component map seeds that property with the never-achieved
 * key, so the bar shows dark grey until the value changes. It is puzzleSize wide by doublePadding
 * high and has no collision config.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.engine.prefab.PuzzleSpriteDefinition;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;

public class ProgressIndicator extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate entityTemplate = new EntityTemplate();
        entityTemplate.tag = this.getClass().getSimpleName();
        entityTemplate.physics.angle = 0.0f;
        entityTemplate.physics.bodyType = BodyDef.BodyType.StaticBody;
        {
            // The starting value must be one of the state keys added below, here the
            // never-achieved one. These strings must stay identical to the keys passed to
            // addVariant.
            entityTemplate.components.put("PROGRESS_STATE_PROPERTY","PROGRESS_STATE_NEVER_ACHEIVED");
            // The object colour is blue, separate from the grey, gold and green variant textures.
            entityTemplate.components.put(PuzzleColours.objectColourProperty, Color.BLUE);
            // The constructor argument names the component-map key whose value selects the
            // variant, and it must match the key seeded above.
            PuzzleSpriteDefinition blockTexture = new PuzzleSpriteDefinition("PROGRESS_STATE_PROPERTY");
            blockTexture.setWidth(LayoutConstants.puzzleSize);
            blockTexture.setHeight(LayoutConstants.doublePadding);
            blockTexture.zOrder = 3;
            blockTexture.renderGraph = RenderGraphScreen.renderGraphName2;

            ImageDefinition neverAchievedImage = new ImageDefinition();
            // Only this variant sets a tint, applied over the dark grey texture.
            neverAchievedImage.tint = Color.DARK_GRAY;
            neverAchievedImage.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_dark_grey.png");
            blockTexture.addVariant("PROGRESS_STATE_NEVER_ACHEIVED", neverAchievedImage);

            ImageDefinition previouslyAchievedImage = new ImageDefinition();
            previouslyAchievedImage.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_gold.png");
            // Each variant key must match, character for character, a value that can be written to
            // PROGRESS_STATE_PROPERTY.
            blockTexture.addVariant("PROGRESS_STATE_PREVIOUSLY_ACHEIVED", previouslyAchievedImage);

            ImageDefinition achievedImage = new ImageDefinition();
            achievedImage.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_green.png");
            blockTexture.addVariant("PROGRESS_STATE_ACHEIVED", achievedImage);


            EntityPart entityPart = new EntityPart();
            entityPart.image = blockTexture;

            entityTemplate.addComponent(entityPart);



        }

        return entityTemplate;
    }
}
