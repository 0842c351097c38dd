/*
 * Builds the template for a bolt piece with no collision shape: a kinematic body whose only part
 * is a bolt image at 0.8 of a tile. The template's agent holds an EmptyHitComponent as beam-hit
 * handler, a SpawnerBlock in the block-part slot, a yellow object colour and a BodyFollower. Its
 * CompositeComponent is left without children.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.games.mrl.behaviors.BodyFollower;
import com.gardaro.games.mrl.behaviors.EmptyHitComponent;
import com.gardaro.games.mrl.behaviors.SpawnerBlock;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class MirrorBoltBlock extends BaseEntityDef {
    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = this.getClass().getSimpleName();
        template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        template.agent.setProperty("mirror", null);
        template.agent.setProperty("block_part", null);
        template.enabled = true;

        // With tileSize 1 the image is 0.8 by 0.8.
        float size = LayoutConstants.tileSize *0.8f;

        ImageDefinition sprite = new ImageDefinition();
        sprite.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/bolt.png");
        sprite.setWidth(size);
        sprite.setHeight(size);
        // zOrder 6 is higher than the walls' 3 and the 4 used by the rivet and score images in
        // this package.
        sprite.zOrder = 6;
        sprite.renderGraph = RenderGraphScreen.renderGraphName2;

        template.agent.setProperty("BeamHitHandler", new EmptyHitComponent());
        template.agent.setProperty("BlockPartComponent",
                new SpawnerBlock());

        template.agent.setProperty(PuzzleColours.objectColourProperty, Color.YELLOW);
        template.agent.setProperty("YTracker", new BodyFollower());


        EntityPart subShape = new EntityPart();
        subShape.image = sprite;
        template.addComponent(subShape);

        template.component = new CompositeComponent();
        return template;
    }
}
