/*
 * Builds a flashing marker. It is a dynamic body with one life_diamond image named NORMAL_BEAM
 * that starts fully transparent, and a FlashTween that targets that image by name and is timed
 * from TutorialController.arrowSpacing. An IntervalTimer with the same spacing, and a composite of
 * ResetComponentAction and FlashTweenReset, complete it. The image name and flashTween.targetName
 * must stay equal for the tween to reach its image.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.effects.IntervalTimer;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.FlashTween;
import com.gardaro.games.mrl.behaviors.FlashTweenReset;
import com.gardaro.games.mrl.behaviors.ResetComponentAction;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.tutorial2.TutorialController;

public class NormalBeam extends BaseEntityDef {


    @Override
    public final EntityTemplate create() {
        EntityTemplate entityTemplate = new EntityTemplate();
        entityTemplate.tag = this.getClass().getSimpleName();
        entityTemplate.physics.angle = 0.0f;
        entityTemplate.physics.bodyType = BodyDef.BodyType.DynamicBody;
        entityTemplate.enabled = true;

        {
            EntityPart entityPart = new EntityPart();
            ImageDefinition beamTexture = new ImageDefinition();



            float mirrorSize = LayoutConstants.labelSize;

            beamTexture = new ImageDefinition();
            beamTexture.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/life_diamond.png");
            beamTexture.name = "NORMAL_BEAM";
            beamTexture.setWidth(mirrorSize);
            beamTexture.setHeight(mirrorSize);
            beamTexture.layer = 5;
            beamTexture.zOrder = 0;
            // An alpha of 0 keeps the image invisible until the tween raises it, up to peakAlpha
            // 0.8.
            beamTexture.tint = new Color(1, 1, 1, 0);
            beamTexture.renderGraph = RenderGraphScreen.renderGraphName2;

            entityPart = new EntityPart();
            entityPart.image = beamTexture;
            entityTemplate.addComponent(entityPart);

            IntervalTimer timer = new IntervalTimer();
            // The timer interval equals the arrow spacing, matching the combined fade durations
            // below.
            timer.setInterval(TutorialController.arrowSpacing);
            FlashTween flashTween = new FlashTween();
            flashTween.targetName = "NORMAL_BEAM";
            // Fade in takes 60% and fade out 40% of the spacing, together filling one interval;
            // for example, a spacing of 1.0 gives 0.6 in and 0.4 out.
            flashTween.fadeInDuration = TutorialController.arrowSpacing * 0.6f;
            flashTween.fadeOutDuration = TutorialController.arrowSpacing * 0.4f;
            flashTween.peakAlpha = 0.8f;

            // All six X and Y fields are labelSize, so start and end coincide and the tween makes
            // no positional change between them.
            flashTween.startX = LayoutConstants.labelSize;
            flashTween.endX = LayoutConstants.labelSize;
            flashTween.unusedX = LayoutConstants.labelSize;

            flashTween.startY = LayoutConstants.labelSize;
            flashTween.endY = LayoutConstants.labelSize;
            flashTween.unusedY = LayoutConstants.labelSize;

            flashTween.moveAfterFlash = false;
            flashTween.randomRotation = false;

            // Stored under FlashTween.componentName and the timer's simple class name, the keys
            // other components use to find them.
            entityTemplate.components.put(FlashTween.componentName, flashTween);
            entityTemplate.components.put(IntervalTimer.class.getSimpleName(), timer);

            CompositeComponent com = new CompositeComponent();
            com.add(new ResetComponentAction());
            com.add(new FlashTweenReset());
            entityTemplate.component = com;


        }



        return entityTemplate;
    }
}
