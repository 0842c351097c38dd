/*
 * Builds a static-body template whose only part is an EDGE shape with no image. The shape spans
 * one tile vertically through the body's centre, with zero friction and full restitution so
 * contacts bounce back at full speed.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class PuzzleBlock extends BaseEntityDef {
    @Override
    public final EntityTemplate create() {
        EntityTemplate entityTemplate = new EntityTemplate();
        entityTemplate.tag = this.getClass().getSimpleName();
        entityTemplate.physics.angle = 0.0f;
        entityTemplate.physics.bodyType = BodyDef.BodyType.StaticBody;
        {
            EntityPart entityPart = new EntityPart();
            // Shape info
            { // puzzle_block shape
                EntityConfig entityConfig = new EntityConfig();
                entityConfig.type = ShapeType.EDGE;
                entityConfig.name = "puzzle_block";
                entityConfig.density = 1.0f;
                entityConfig.width = LayoutConstants.tileSize;
                entityConfig.height = LayoutConstants.tileSize;
                entityConfig.friction = 0.0f;
                // Zero friction and restitution 1.0 make a body bounce off the edge with no
                // tangential drag.
                entityConfig.restitution = 1.0f;
                entityConfig.rotation = 0.0f;
                // Two points at x 0, half a tile below and above the centre; for example, a
                // tileSize of 64 gives (0,-32) and (0,32).
                entityConfig.tags.add(new Vector2(0.0f, - LayoutConstants.tileSize/2));
                entityConfig.tags.add(new Vector2(0.0f, LayoutConstants.tileSize/2));

                entityPart = new EntityPart();
                entityPart.config = entityConfig;
                // With a null image, the block has collision only and nothing is drawn for it.
                entityPart.image = null;

            }
            entityTemplate.addComponent(entityPart);


        }

        return entityTemplate;
    }
}
