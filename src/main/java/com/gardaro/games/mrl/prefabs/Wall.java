/*
 * Builds the template for a static, collision-only wall. It has one box fixture that is boardSize
 * wide and panelHeight tall, with friction 1, restitution 0 and density 1, and no image.
 */
package com.gardaro.games.mrl.prefabs;

import static com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;

import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.games.mrl.models.LayoutConstants;

public class Wall extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate def = new EntityTemplate();
        def.tag = this.getClass().getSimpleName();
        def.physics.linearDamping = 0;
        def.physics.bodyType = StaticBody;
        EntityPart wallHolderPart = new EntityPart();

        EntityConfig wallHolder = new EntityConfig();
        wallHolder.type = ShapeType.BOX;
        wallHolder.name = "none";
        wallHolder.friction = 1;
        // The box is sized from LayoutConstants, so it resizes when boardSize or panelHeight
        // change.
        wallHolder.width = LayoutConstants.boardSize;
        wallHolder.height = LayoutConstants.panelHeight;
        wallHolder.rotation = 0;
        wallHolder.restitution = 0;
        wallHolder.density = 1;

        EntityPart part = new EntityPart();
        part.config = wallHolder;
        // With no image on this part, the wall only blocks other bodies and is never drawn.
        part.image = null;
        def.addComponent(part);
        return def;
    }


}
