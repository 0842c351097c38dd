/*
 * Builds the template for a lightning-rod block: a kinematic body tagged with "opaque" and
 * "Lightning_Rod" keys and one image-less 1×1 box part named "light_boundary", whose agent holds
 * an EmptyHitComponent as beam-hit handler. A BombBulletAction is added to the template's
 * listeners, and a NoopLightningHitHandler to its agent.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.games.mrl.action.BombBulletAction;
import com.gardaro.games.mrl.behaviors.EmptyHitComponent;
import com.gardaro.games.mrl.behaviors.NoopLightningHitHandler;

public class LightningRodBlock extends BaseEntityDef {
    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = this.getClass().getSimpleName();
        template.physics.gravityScale = 0f;
        template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        template.agent.setProperty("opaque", null);
        template.agent.setProperty("Lightning_Rod", null);


        new EntityPart();

        ImageDefinition def = new ImageDefinition();
        def.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_light_grey.png");
        def.zOrder = 1;

        EntityConfig mainShape = new EntityConfig();
        mainShape.type = ShapeType.BOX;
        // Named "light_boundary" rather than the "puzzle_block" used by the wall and score shapes.
        mainShape.name = "light_boundary";
        mainShape.friction = 1f;
        // Width and height are fixed at 1 rather than derived from LayoutConstants.tileSize, so
        // this box does not change size when the tile size does.
        mainShape.width = 1f;
        mainShape.height = 1f;
        mainShape.restitution = 0f;
        mainShape.rotation = 0f;
        mainShape.density = 1f;


        EntityPart shapePart = new EntityPart();
        shapePart.agent.setProperty("BeamHitHandler", new EmptyHitComponent());
        shapePart.config = mainShape;
        shapePart.image = null;
        template.addComponent(shapePart);

        template.listeners.add(new BombBulletAction());
        template.agent.setProperty("LightningHitHandler", new NoopLightningHitHandler());
        return template;
    }
}
