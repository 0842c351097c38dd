/*
 * Builds the template for a dynamic entity tagged with the Lightning_Rod agent property. The
 * template has one thin box fixture named puzzle_boundary and a green ShapeSettings line drawn
 * across it. Its agent gets named tint and lightning-hit behaviors plus a BaselineSensor. Its
 * listeners include an AnvilHitAction limited to the bomb_bullet and freeze_bullet tags. Its
 * actions include a ResetStateAction and a red LightAction with a radius of five tiles.
 */
package com.gardaro.games.mrl.prefabs;

import static com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody;

import com.badlogic.gdx.graphics.Color;
import com.gardaro.b.k.action.ResetStateAction;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.ShapeSettings;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.action.AnvilHitAction;
import com.gardaro.games.mrl.action.LightAction;
import com.gardaro.games.mrl.behaviors.BaselineSensor;
import com.gardaro.games.mrl.behaviors.NoopLightningHitHandler;
import com.gardaro.games.mrl.behaviors.SpriteTintBehavior;
import com.gardaro.games.mrl.models.LayoutConstants;

public class LightningRod extends BaseEntityDef {


    @Override
    public final EntityTemplate create() {
        EntityTemplate def = new EntityTemplate();
        def.tag = this.getClass().getSimpleName();
        def.physics.linearDamping = 0;
        def.physics.bodyType = DynamicBody;
        // Registers the Lightning_Rod key on the agent with a null value.
        def.agent.setProperty("Lightning_Rod", null);


        EntityPart visuals = new EntityPart();

        ImageDefinition asset = new ImageDefinition();
        asset.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/square_grey.png");

        asset.zOrder = 1;

        EntityConfig puzzleBoundarySettings = new EntityConfig();
        puzzleBoundarySettings.type = ShapeType.BOX;
        puzzleBoundarySettings.name = "puzzle_boundary";
        puzzleBoundarySettings.friction = 1;
        puzzleBoundarySettings.width = LayoutConstants.stripWidth;
        // The fixture is stripWidth wide but only one unit tall, so it forms a thin line across
        // the strip.
        puzzleBoundarySettings.height = 1;
        puzzleBoundarySettings.rotation = 0;
        puzzleBoundarySettings.restitution = 0;


            puzzleBoundarySettings.enabled = true;


        visuals = new EntityPart();
        visuals.config = puzzleBoundarySettings;
        // The part with the fixture has no image, so the visible line comes from the ShapeSettings
        // listener below.
        visuals.image = null;
        def.addComponent(visuals);


        ShapeSettings tint = new ShapeSettings();
        tint.tint.set(Color.GREEN);

            // The four floats are two (x, y) points on the fixture's top edge: (-w/2, h/2) and
            // (w/2 * 1.1, h/2). With a width of 10 and a height of 1, the line runs from (-5, 0.5)
            // to (5.5, 0.5), so its right end reaches 10% past the half width.
            tint.vertices = new float[]{-puzzleBoundarySettings.width/2, puzzleBoundarySettings.height/2, puzzleBoundarySettings.width/2 * 1.1f, puzzleBoundarySettings.height/2};





        tint.layer = 1;
        // The scale is one tile size, which sets how large the tinted shape is drawn.
        tint.scale = LayoutConstants.tileSize * 1;
        def.addListener(tint);

        def.agent.addNamedBehavior("LightManagementComponent", new SpriteTintBehavior());
        def.agent.addBehavior(new BaselineSensor());

        AnvilHitAction bombDamage = new AnvilHitAction();
        // These two tag calls add bomb_bullet and freeze_bullet to the AnvilHitAction's tag list.
        bombDamage.includeTag("bomb_bullet");
        bombDamage.includeTag("freeze_bullet");
        def.listeners.add(bombDamage);

        ResetStateAction reset = new ResetStateAction();
        def.actions.add(reset);

        LightAction lightAction = new LightAction();
        lightAction.color = Color.RED;
        // The light radius is five tile sizes, so it follows the tileSize layout constant.
        lightAction.radius = LayoutConstants.tileSize * 5;
        def.actions.add(lightAction);
        
        def.agent.addNamedBehavior("LightningHitHandler", new NoopLightningHitHandler());

        return def;
    }


}
