/*
 * Builds a bounce-beam entity template whose one image, named "BOUNCE", starts fully transparent
 * and is the target of a FlashTween. An IntervalTimer whose interval is radius sits beside the
 * tween in the component map, and the tween's fade-in and fade-out split that same interval 60/40.
 * A composite holding ResetComponentAction and then FlashTweenReset becomes the template's
 * component, in that order.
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
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;

public class BounceBeam extends BaseEntityDef {

    /**
     * Despite its name, this static value is used here only as the timer interval and as the base
     * of both fade durations, so changing it rescales all three together.
     */
    public static float radius = 0.5f;
    /**
     * Image side length of three tiles, and the base from which the tween's start and end values
     * are derived.
     */
    public static float beamSize = LayoutConstants.tileSize * 3;

    @Override
    public final EntityTemplate create() {
        EntityTemplate template = new EntityTemplate();
        template.tag = this.getClass().getSimpleName();
        template.physics.gravityScale = 0;
        template.physics.bodyType = BodyDef.BodyType.DynamicBody;
        template.physics.fixedRotation = false;
        template.physics.bullet = false;
        template.components.put(PuzzleColours.objectColourProperty, Color.WHITE);
        template.enabled = true;

        ImageDefinition image = new ImageDefinition();
        image.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/beam_bounce.png");
        image.name = "BOUNCE";
        image.zOrder = 6;
        image.setWidth(beamSize);
        image.setHeight(beamSize);
        // White RGB leaves the texture's colours as they are, while alpha 0 makes the image
        // invisible as built.
        image.tint = new Color(1, 1, 1, 0);
        image.renderGraph = RenderGraphScreen.renderGraphName2;
        EntityPart imageComponent = new EntityPart();
        imageComponent.image = image;
        template.addComponent(imageComponent);

        IntervalTimer loopTimer = new IntervalTimer();
        loopTimer.setInterval(radius);

        FlashTween flash = new FlashTween();
        // Must equal the image name set above, since the two are matched only by this string.
        flash.targetName = "BOUNCE";
        // With radius 0.5, fade-in is 0.3 and fade-out 0.2, which sum to the 0.5 timer interval.
        flash.fadeInDuration = radius * 0.6f;
        flash.fadeOutDuration = radius * 0.4f;
        flash.unusedX = 0;
        flash.unusedY = 0;
        // Start is three beam sizes, nine tiles, on each axis, and the end is 0.6 of that, 5.4
        // tiles. endX reads startY, which equals startX here, so both axes stay the same.
        flash.startX = beamSize * 3;
        flash.startY = beamSize * 3;
        flash.endY = flash.startY * 0.6f;
        flash.endX = flash.startY * 0.6f;

        template.components.put(FlashTween.componentName, flash);
        // The key is the simple name "IntervalTimer", so it follows the IntervalTimer class name.
        template.components.put(IntervalTimer.class.getSimpleName(), loopTimer);

        // The reset actions run as one component, ResetComponentAction added before
        // FlashTweenReset.
        CompositeComponent reset = new CompositeComponent();
        reset.add(new ResetComponentAction());
        reset.add(new FlashTweenReset());
        template.component = reset;

        return template;
    }
}
