/*
 * Builds a disabled dynamic-body template holding one 1-by-1 metal pipe image at zOrder 2. No
 * collision config, render graph or layer is set, so those keep the ImageDefinition and EntityPart
 * defaults.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;

public final class MetalPipe extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate entityTemplate = new EntityTemplate();
        entityTemplate.tag = this.getClass().getSimpleName();
        entityTemplate.physics.bodyType = BodyDef.BodyType.DynamicBody;
        // Starts disabled, while several other templates here set enabled to true.
        entityTemplate.enabled = false;
        {
            EntityPart entityPart = new EntityPart();
            ImageDefinition imageDefinition = new ImageDefinition();
            imageDefinition.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/bg/metal_pipe.png");
            imageDefinition.zOrder = 2;
            // Unit width and height, not a LayoutConstants value like the other images in this
            // package.
            imageDefinition.setWidth(1);
            imageDefinition.setHeight(1);
            entityPart = new EntityPart();
            entityPart.image = imageDefinition;
            entityTemplate.addComponent(entityPart);

        }

        return entityTemplate;
    }
}
