/*
 * Builds a bare static-body template, enabled and tagged with the class's simple name, with no
 * parts, images, components or listeners.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.b.prefab.EntityTemplate;

public class EmptyStaticBody extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate entityTemplate = new EntityTemplate();
        entityTemplate.tag = this.getClass().getSimpleName();
        entityTemplate.physics.angle = 0.0f;
        entityTemplate.physics.bodyType = BodyDef.BodyType.StaticBody;
        entityTemplate.enabled = true;


        return entityTemplate;
    }
}
