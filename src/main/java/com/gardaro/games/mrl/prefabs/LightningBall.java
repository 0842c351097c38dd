/*
 * Builds a free-rotating dynamic ball. It has two sprite strips drawn at the ball's diameter, a
 * start strip played once and a loop strip that repeats, plus a circular sensor named
 * freeze_projectile. Its logic comes from an EntityList stored under radarComponentKey, a
 * LightningBallBehavior, and a composite component pairing an EntityRef to that same key with a
 * LightningBallResetAction. The static sizes and frame times are also read by LightningBallEnd for
 * its pop animation.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.effects.EntityList;
import com.gardaro.effects.EntityRef;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.prefab.EntityConfig;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ShapeType;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.b.render.TiledLoadSpec;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.LightningBallBehavior;
import com.gardaro.games.mrl.behaviors.LightningBallResetAction;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;

public class LightningBall extends BaseEntityDef {

    /**
     * The EntityList is stored under this key and the EntityRef names it, so both must use this
     * same string.
     */
    public static String radarComponentKey = "lbradar";
    public static float startDelay = 3.5f;
    /**
     * Equal to smallRadius. The sensor uses this size while the images use twice it; for example,
     * a smallRadius of 8 gives a sensor of 8 and images of 16.
     */
    public static float ballSize = LayoutConstants.smallRadius * 1;
    /**
     * Computed once at class load, so reassigning ballSize later leaves ballDiameter unchanged.
     */
    public static float ballDiameter = ballSize * 2f;

    public static String startAnimName = "start";
    /**
     * The start and end frames last 0.5 each and the loop frames 1.0 each, so the 4-frame start
     * strip runs 2.0 and the 8-frame loop cycles every 8.0.
     */
    public static float startFrameTime = 1f / 2;
    public static String loopAnimName = "loop";
    public static float loopFrameTime = 1f / 1;
    public static float endFrameTime = 1f / 2;


    @Override
    public final EntityTemplate create() {
        EntityTemplate entityTemplate = new EntityTemplate();
        entityTemplate.tag = this.getClass().getSimpleName();
        entityTemplate.physics.angle = 0.0f;
        entityTemplate.physics.bodyType = BodyDef.BodyType.DynamicBody;
        // With fixedRotation false, Box2D may spin the body from contacts or torque.
        entityTemplate.physics.fixedRotation = false;

        entityTemplate.enabled = true;
        {
            {
                EntityPart entityPart = new EntityPart();
                {
                    SpriteDefinition animationDefinition = new SpriteDefinition();

                    animationDefinition.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/effects/lightning_ball_start.png");
                    TiledLoadSpec loadSpec = new TiledLoadSpec();
                    // A 4-by-1 grid splits the texture into 4 frames, and NORMAL plays them once.
                    loadSpec.columns = 4;
                    loadSpec.rows = 1;
                    loadSpec.frameDuration = startFrameTime;
                    loadSpec.playMode = Animation.PlayMode.NORMAL;
                    animationDefinition.load = loadSpec;
                    animationDefinition.name = startAnimName;
                    animationDefinition.zOrder = 5;
                    animationDefinition.setWidth(ballDiameter);
                    animationDefinition.setHeight(ballDiameter);
                    animationDefinition.renderGraph = RenderGraphScreen.renderGraphName2;

                    entityPart = new EntityPart();
                    entityPart.image = animationDefinition;

                    entityTemplate.addComponent(entityPart);
                }

                {
                    SpriteDefinition animationDefinition = new SpriteDefinition();
                    animationDefinition.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/effects/lightning_ball_loop.png");
                    TiledLoadSpec loadSpec = new TiledLoadSpec();
                    loadSpec.columns = 4;
                    // A 4-by-2 grid gives 8 frames, and LOOP repeats them.
                    loadSpec.rows = 2;
                    loadSpec.frameDuration = loopFrameTime;
                    loadSpec.playMode = Animation.PlayMode.LOOP;
                    animationDefinition.load = loadSpec;
                    animationDefinition.name = loopAnimName;
                    animationDefinition.zOrder = 5;
                    animationDefinition.setWidth(ballDiameter);
                    animationDefinition.setHeight(ballDiameter);
                    animationDefinition.setFlipped(false);
                    animationDefinition.renderGraph = RenderGraphScreen.renderGraphName2;

                    entityPart = new EntityPart();
                    entityPart.image = animationDefinition;

                    entityTemplate.addComponent(entityPart);
                }


                EntityConfig entityConfig = new EntityConfig();
                entityConfig.type = ShapeType.CIRCLE;
                entityConfig.name = "freeze_projectile";
                entityConfig.width = ballSize;
                entityConfig.height = ballSize;
                // The sensor reports overlaps only; the ball passes through other fixtures without
                // a collision response.
                entityConfig.sensor = true;

                // This part carries only the shape config, with no image.
                entityPart = new EntityPart();
                entityPart.config = entityConfig;

                entityTemplate.addComponent(entityPart);


                entityTemplate.components.put(radarComponentKey, new EntityList());
                entityTemplate.components.put(LightningBallBehavior.componentName, new LightningBallBehavior());

                // entityTemplate.component holds a single component, so the radar reference and
                // the reset action are grouped in one CompositeComponent.
                CompositeComponent com = new CompositeComponent();
                com.add(new EntityRef(radarComponentKey));
                com.add(new LightningBallResetAction());
                entityTemplate.component = com;

            }

        }

        return entityTemplate;
    }
}
