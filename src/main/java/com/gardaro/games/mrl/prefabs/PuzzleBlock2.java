/*
 * Builds a bare kinematic puzzle block with no fixtures, images or sounds: it records only the
 * "puzzle_block" key and a GravityBehavior stored under "PuzzleBlockComponent".
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.games.mrl.behaviors.GravityBehavior;

public class PuzzleBlock2 extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate _template = new EntityTemplate();
        _template.tag = getClass().getSimpleName();

        _template.physics.angle = 0.0f;
        _template.physics.fixedRotation = false;
        _template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        // Box2D's bullet flag turns on continuous collision checks for this body, and rotation
        // stays free.
        _template.physics.bullet = true;
        _template.components.put("puzzle_block", null);
        _template.enabled = true;


        _template.components.put("PuzzleBlockComponent", new GravityBehavior());

        return _template;
    }
}
