/*
 * Builds the template for a dynamic, undamped entity whose only visual is a beam image named
 * "NORMAL_BEAM" that starts fully transparent and is faded in and out by a flash tween paced by an
 * interval timer. The tween finds the image through that shared name. The tween and the timer sit
 * in the template's component map under keys taken from their classes. A composite of two reset
 * actions becomes the template's single component, and each call to create returns a fresh
 * template.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.effects.IntervalTimer;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.FlashTween;
import com.gardaro.games.mrl.behaviors.FlashTweenReset;
import com.gardaro.games.mrl.behaviors.ResetComponentAction;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.tutorial2.TutorialController;

public class BeamDefinition extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate t = new EntityTemplate();
        t.tag = this.getClass().getSimpleName();

        t.physics.linearDamping = 0;
        t.physics.bodyType = BodyDef.BodyType.DynamicBody;
        t.enabled = true;

        EntityPart part = new EntityPart();
        ImageDefinition image = new ImageDefinition();
        image = new ImageDefinition();
        image.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/slider_bottom.png");
        image.setOffset(new Vector2(0, LayoutConstants.tileSize / 2f));
        image.name = "NORMAL_BEAM";
        image.setWidth(LayoutConstants.headerHeight);
        image.setHeight(LayoutConstants.badgeSize);
        image.setOffset(new Vector2(0, -LayoutConstants.iconSize * 0.05f));
        image.zOrder = 6;
        // Alpha 0 keeps the beam invisible until the flash tween raises it; peakAlpha below caps
        // the brightest point at 0.8.
        image.tint = new Color(1, 1, 1, 0);
        image.layer = 0;
        image.renderGraph = RenderGraphScreen.renderGraphName2;
        part = new EntityPart();
        part.image = image;
        t.addComponent(part);


        IntervalTimer timer = new IntervalTimer();
        // The tween's fade-in and fade-out are 0.6 and 0.4 of this same interval, so one full
        // flash spans exactly one interval; with an interval of 1.0 the beam fades in over 0.6 and
        // out over 0.4.
        timer.setInterval(TutorialController.arrowSpacing);

        FlashTween flashTween = new FlashTween();
        // Has to equal image.name above; renaming one without the other leaves the tween pointing
        // at no image.
        flashTween.targetName = "NORMAL_BEAM";
        flashTween.fadeInDuration = TutorialController.arrowSpacing * 0.6f;
        flashTween.fadeOutDuration = TutorialController.arrowSpacing * 0.4f;

        flashTween.peakAlpha = 0.8f;
        // Start and end values equal the image's own width (headerHeight) and height (badgeSize),
        // so the tween leaves the beam's size unchanged between start and end.
        flashTween.startX = LayoutConstants.headerHeight;
        flashTween.endX = LayoutConstants.headerHeight;
        flashTween.unusedX = LayoutConstants.headerHeight;
        flashTween.startY = LayoutConstants.badgeSize;
        flashTween.endY = LayoutConstants.badgeSize;
        flashTween.unusedY = LayoutConstants.badgeSize;
        flashTween.moveAfterFlash = false;
        flashTween.randomRotation = false;


        // Any code that fetches these components has to use the same keys: the tween's
        // componentName constant and the timer's simple class name.
        t.components.put(FlashTween.componentName, flashTween);
        t.components.put(IntervalTimer.class.getSimpleName(), timer);

        // The template holds one component field, so both reset actions are grouped in a composite
        // rather than assigned one after the other.
        CompositeComponent compositeComponent = new CompositeComponent();
        compositeComponent.add(new ResetComponentAction());
        compositeComponent.add(new FlashTweenReset());
        t.component = compositeComponent;

        return t;
    }

}
