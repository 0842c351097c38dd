/*
 * Builds the template for a static, enabled entity that draws the arrowStack texture and nothing
 * else. A single image part is offset by (8, 15), sized 24.5 by 35, placed at zOrder 7 and layer
 * 0, and routed to the renderGraphName2 render graph.
 */
package com.gardaro.games.mrl.prefabs;

import static com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class ArrowStack extends BaseEntityDef {



    @Override
    public final EntityTemplate create() {
        EntityTemplate def = new EntityTemplate();
        def.physics.linearDamping = 0;
        def.physics.bodyType = StaticBody;
        def.enabled = true;
        // The offset (8, 15) is applied to the sprite rather than to the body, so the picture sits
        // shifted from the entity's position.
        Vector2 offset = new Vector2(8, 15);
        def.tag = this.getClass().getSimpleName();

        ImageDefinition spriteDefinition = new ImageDefinition();
        spriteDefinition.rotation = 0;
        spriteDefinition.setOffset(offset);
        spriteDefinition.setFlipped(false);
        spriteDefinition.resource = new ResourceDescriptor(ResourceType.TEXTURE,"data/texture/ui/arrowStack.png");

        // The width and height are fixed numbers, not LayoutConstants values, so this sprite does
        // not follow layout changes.
        spriteDefinition.setWidth(24.5f);
        spriteDefinition.setHeight(35f);
        spriteDefinition.zOrder = 7;
        spriteDefinition.layer = 0;

        spriteDefinition.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart part = new EntityPart();
        part.image = spriteDefinition;
        def.addComponent(part);
        return def;


    }


}
