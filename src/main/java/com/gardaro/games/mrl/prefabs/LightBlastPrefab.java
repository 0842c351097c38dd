/*
 * Builds the template for a plain light blast with no image or particles. It is a dynamic body
 * with an IntervalTimer at interval 2, a default LightBlastBehavior, and a white light listener. A
 * CompositeComponent holds LightBlastResetAction and ResetComponentAction.
 * ParticleBlastSmallPrefab repeats these settings and adds only a particle effect.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.gardaro.effects.IntervalTimer;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.games.mrl.behaviors.LightBlastBehavior;
import com.gardaro.games.mrl.behaviors.LightBlastResetAction;
import com.gardaro.games.mrl.behaviors.ResetComponentAction;
import com.gardaro.games.mrl.models.LayoutConstants;

public class LightBlastPrefab extends BaseEntityDef {



    @Override
    public final EntityTemplate create() {

        EntityTemplate blast = new EntityTemplate();
        blast.tag = getClass().getSimpleName();
        blast.physics.density = 0;
        blast.physics.bodyType = BodyType.DynamicBody;
        blast.physics.fixedRotation = false;
        blast.physics.bullet = false;

        blast.enabled = true;

        IntervalTimer lifeTimer = new IntervalTimer();
        lifeTimer.setInterval(2);
        // Registered under the class's simple name, "IntervalTimer", the same key the other blast
        // prefabs use.
        blast.agent.addNamedBehavior(IntervalTimer.class.getSimpleName(), lifeTimer);

        blast.agent.addNamedBehavior("LightBlastComponent", new LightBlastBehavior());

        CompositeComponent blastResets = new CompositeComponent();
        blastResets.add(new LightBlastResetAction());
        blastResets.add(new ResetComponentAction());
        blast.component = blastResets;


        OffsetSettings blastLight = new OffsetSettings();
        blastLight.tint.set(Color.WHITE);
        blastLight.name = "LightBlastLight";
        // With a tileSize of 32, the light scale is 224.
        blastLight.scale = LayoutConstants.tileSize * 7;
        blastLight.zOrder = 50;

        blast.addListener(blastLight);

        return blast;
    }

}
