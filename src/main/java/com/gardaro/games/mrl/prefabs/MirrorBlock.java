/*
 * Builds a kinematic template for a block with no shape config: one diamond image, a purple colour
 * entry, an empty beam-hit handler and an empty composite. It is marked with "mirror" and
 * "block_part" rather than "opaque".
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.BodyFollower;
import com.gardaro.games.mrl.behaviors.DiamondBlock;
import com.gardaro.games.mrl.behaviors.EmptyHitComponent;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;

public class MirrorBlock extends BaseEntityDef {
    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = getClass().getSimpleName();
        template.physics.linearDamping = 0.0f;
        template.physics.bodyType = BodyDef.BodyType.KinematicBody;
        template.components.put("mirror", (Object) null);
        template.components.put("block_part", (Object) null);

        template.enabled = true;

        float blockHalfDiagonal = 0.8f * LayoutConstants.tileSize;
        // sqrt(x² / 2) equals x / √2, so with x = 0.8 tiles and a tileSize of 100 the image is
        // about 56.6 units square (80 / 1.414).
        float blockDiagonal = ((float) Math.sqrt(blockHalfDiagonal * blockHalfDiagonal / 2));

        ImageDefinition diamond = new ImageDefinition();
        diamond.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/life_diamond.png");
        diamond.setWidth(blockDiagonal);
        diamond.setHeight(blockDiagonal);
        diamond.zOrder = 6;
        diamond.renderGraph = RenderGraphScreen.renderGraphName2;

        template.components.put("BeamHitHandler", new EmptyHitComponent());
        template.components.put("BlockPartComponent", new DiamondBlock());
        // The colour is stored under PuzzleColours.objectColourProperty as a fixed Color.PURPLE,
        // rather than chosen among variants like the alien's textures.
        template.components.put(PuzzleColours.objectColourProperty, Color.PURPLE);
        template.components.put("YTracker", new BodyFollower());

        EntityPart displayPart2 = new EntityPart();
        displayPart2.image = diamond;
        template.addComponent(displayPart2);

        // The composite is left empty, unlike the other three prefabs, which fill theirs with
        // reset listeners.
        template.component = new CompositeComponent();
        return template;
    }
}
