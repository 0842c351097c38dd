/*
 * Builds the ball's pop effect: a dynamic, free-rotating body showing one 4-frame sprite strip
 * played once, sized to LightningBall.ballDiameter. An IntervalTimer set to
 * LightningBall.endFrameTime, and a composite of ResetComponentAction and StartTimerAction bound
 * to the pop animation name, supply its logic. No collision config is added, so the template
 * defines no fixtures.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.effects.IntervalTimer;
import com.gardaro.b.prefab.SpriteDefinition;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.b.render.TiledLoadSpec;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.ResetComponentAction;
import com.gardaro.games.mrl.behaviors.StartTimerAction;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class LightningBallEnd extends BaseEntityDef {

    /**
     * This name is used by both the sprite and StartTimerAction, so the two must stay equal.
     */
    static String popAnimName = "pop";

    @Override
    public final EntityTemplate create() {
        EntityTemplate entityTemplate = new EntityTemplate();
        entityTemplate.tag = this.getClass().getSimpleName();
        entityTemplate.physics.angle = 0.0f;
        entityTemplate.physics.bodyType = BodyDef.BodyType.DynamicBody;
        entityTemplate.physics.fixedRotation = false;

        entityTemplate.enabled = true;
        {
            {
                EntityPart entityPart = new EntityPart();
                SpriteDefinition animationDefinition = new SpriteDefinition();
                animationDefinition.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/effects/lightning_ball_end.png");
                TiledLoadSpec loadSpec = new TiledLoadSpec();
                loadSpec.columns = 4;
                loadSpec.rows = 1;
                // At 0.5 per frame over 4 frames, the whole pop runs 2.0, while the timer below is
                // set to one frame time, 0.5.
                loadSpec.frameDuration = LightningBall.endFrameTime;
                loadSpec.playMode = Animation.PlayMode.NORMAL;
                animationDefinition.load = loadSpec;
                animationDefinition.name = popAnimName;
                animationDefinition.zOrder = 5;
                animationDefinition.setWidth(LightningBall.ballDiameter);
                animationDefinition.setHeight(LightningBall.ballDiameter);
                animationDefinition.renderGraph = RenderGraphScreen.renderGraphName2;

                entityPart = new EntityPart();
                entityPart.image = animationDefinition;

                entityTemplate.addComponent(entityPart);
            }

            {
                IntervalTimer timer = new IntervalTimer();
                timer.setInterval(LightningBall.endFrameTime);
                // Stored under the timer's simple class name, the same key LifeGain and NormalBeam
                // use for their timers.
                entityTemplate.components.put(IntervalTimer.class.getSimpleName(), timer);

            }


            // The reset action is added before the timer-start action inside the single composite
            // component.
            CompositeComponent com = new CompositeComponent();
            com.add(new ResetComponentAction());
            com.add(new StartTimerAction(popAnimName));
            entityTemplate.component = com;

        }

        return entityTemplate;
    }
}
