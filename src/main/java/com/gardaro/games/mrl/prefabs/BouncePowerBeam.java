/*
 * Builds a power variant of the bounce beam with a larger texture and image: one transparent
 * "BOUNCE" image, a FlashTween aimed at it, and an IntervalTimer set to radius. The fade times
 * split that interval 60/40. A composite of ResetComponentAction then FlashTweenReset is the
 * template's component. Apart from texture and beamSize it matches BounceBeam field for field.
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

public class BouncePowerBeam extends BaseEntityDef {
    public static float radius = 0.5f;
    /**
     * Four tiles, one more than BounceBeam, and this scales every tween value below.
     */
    public static float beamSize = LayoutConstants.tileSize * 4;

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
        image.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/beam_bounce_power.png");
        image.name = "BOUNCE";
        image.zOrder = 6;
        image.setWidth(beamSize);
        image.setHeight(beamSize);
        // Alpha 0 starts the image invisible, with white RGB leaving the texture colours
        // untouched.
        image.tint = new Color(1, 1, 1, 0);
        image.renderGraph = RenderGraphScreen.renderGraphName2;
        EntityPart imageComponent = new EntityPart();
        imageComponent.image = image;
        template.addComponent(imageComponent);

        IntervalTimer loopTimer = new IntervalTimer();
        loopTimer.setInterval(radius);

        FlashTween flash = new FlashTween();
        // Tied by string to the image name "BOUNCE" above, so renaming one without the other
        // breaks the match.
        flash.targetName = "BOUNCE";
        // Radius 0.5 gives a 0.3 fade-in and a 0.2 fade-out, together the 0.5 timer interval.
        flash.fadeInDuration = radius * 0.6f;
        flash.fadeOutDuration = radius * 0.4f;
        flash.unusedX = 0;
        flash.unusedY = flash.unusedX;
        // Start is 12 tiles and the end is 0.6 of that, 7.2 tiles. The X values copy the Y values,
        // so both axes always stay equal.
        flash.startY = beamSize * 3;
        flash.startX = flash.startY;
        flash.endY = flash.startY * 0.6f;
        flash.endX = flash.endY;

        template.components.put(FlashTween.componentName, flash);
        // The key is the simple name "IntervalTimer", so it follows the IntervalTimer class name.
        template.components.put(IntervalTimer.class.getSimpleName(), loopTimer);

        CompositeComponent reset = new CompositeComponent();
        reset.add(new ResetComponentAction());
        reset.add(new FlashTweenReset());
        template.component = reset;

        return template;
    }
}
