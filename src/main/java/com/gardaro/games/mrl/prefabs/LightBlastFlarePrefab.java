/*
 * Builds the template for the larger light blast: a dynamic body with a red particle effect, a
 * 15-tile flash image, a white light listener, and behaviors that drive them. The image and the
 * FlashTween are linked only through the shared name in flareRegion. Three reset actions are
 * gathered into one CompositeComponent, which is set as the template's component. Like
 * LightBlastPrefab, it keys the timer by IntervalTimer's simple name and the blast behavior as
 * "LightBlastComponent", but it sets the blast duration, uses a larger light and adds the flash.
 */
package com.gardaro.games.mrl.prefabs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.gardaro.effects.IntervalTimer;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.b.prefab.EntityPart;
import com.gardaro.b.prefab.EntityTemplate;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.OffsetSettings;
import com.gardaro.engine.prefab.ParticleDefinition;
import com.gardaro.b.prefab.component.CompositeComponent;
import com.gardaro.games.mrl.behaviors.FlashTween;
import com.gardaro.games.mrl.behaviors.FlashTweenReset;
import com.gardaro.games.mrl.behaviors.LightBlastBehavior;
import com.gardaro.games.mrl.behaviors.LightBlastResetAction;
import com.gardaro.games.mrl.behaviors.ResetComponentAction;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.PuzzleColours;
import com.gardaro.games.mrl.menu.RenderGraphScreen;

public class LightBlastFlarePrefab extends BaseEntityDef {


    /**
     * Names the flash image region; FlashTween.targetName reads this same field, so changing the
     * value here keeps the tween aimed at the image.
     */
    static String flareRegion = "RENDER_FLARE";

    @Override
    public final EntityTemplate create() {

        EntityTemplate blastFlare = new EntityTemplate();
        blastFlare.tag = getClass().getSimpleName();
        blastFlare.physics.density = 0;
        blastFlare.physics.bodyType = BodyType.DynamicBody;
        blastFlare.physics.fixedRotation = false;
        blastFlare.physics.bullet = false;

        blastFlare.enabled = true;

        // With a tileSize of 32, flareSize is 480; it sets both sides of the flash image and is
        // the base for the tween's end values.
        float flareSize = LayoutConstants.tileSize * 15;

        ParticleDefinition flareParticles = new ParticleDefinition();
        flareParticles.colourProperty = PuzzleColours.objectColourProperty;
        flareParticles.autoStart = true;
        flareParticles.zOrder = 3;
        flareParticles.resource = new ResourceDescriptor(ResourceType.PARTICLE, "data/texture/effects/lightblast_red_boss.p");
        flareParticles.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart particle = new EntityPart();
        particle.image = flareParticles;
        blastFlare.addComponent(particle);


        ImageDefinition flareImage = new ImageDefinition();
        flareImage.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/effects/flash.png");
        flareImage.name = flareRegion;
        flareImage.zOrder = 4;
        flareImage.setWidth(flareSize);
        flareImage.setHeight(flareSize);
        // Alpha is 0, so the flash image starts fully transparent.
        flareImage.tint = new Color(1, 1, 1, 0);
        flareImage.renderGraph = RenderGraphScreen.renderGraphName2;

        EntityPart image = new EntityPart();
        image.image = flareImage;
        blastFlare.addComponent(image);


        IntervalTimer timer = new IntervalTimer();
        timer.setInterval(1);
        blastFlare.agent.addNamedBehavior(IntervalTimer.class.getSimpleName(), timer);


        LightBlastBehavior lightBlastBehavior = new LightBlastBehavior();
        // The other blast prefabs leave this duration at the LightBlastBehavior default.
        lightBlastBehavior.blastTimer.duration = 0.6f;
        blastFlare.agent.addNamedBehavior("LightBlastComponent", lightBlastBehavior);


        FlashTween flashTween = new FlashTween();
        flashTween.targetName = flareRegion;
        flashTween.fadeInDuration = 0.6f;
        // fadeInDuration plus fadeOutDuration is 0.6 + 0.4 = 1, the same figure as the timer
        // interval set above.
        flashTween.fadeOutDuration = 0.4f;
        flashTween.startX = 0;
        flashTween.startY = 0;
        // The end value is twice flareSize, 960 for a tileSize of 32, and the unusedX and unusedY
        // values are 0.6 of that, 576.
        flashTween.endX = flareSize * 2;
        flashTween.endY = flashTween.endX;
        flashTween.unusedX = flashTween.endX * 0.6f;
        flashTween.unusedY = flashTween.unusedX;
        blastFlare.agent.addNamedBehavior(FlashTween.componentName, flashTween);


        CompositeComponent resets = new CompositeComponent();
        resets.add(new LightBlastResetAction());
        resets.add(new ResetComponentAction());
        resets.add(new FlashTweenReset());
        blastFlare.component = resets;


        OffsetSettings beamLight = new OffsetSettings();
        beamLight.tint.set(Color.WHITE);
        beamLight.name = "LightBlastLight";
        // The light scale is 10 tiles here, against 7 in LightBlastPrefab and
        // ParticleBlastSmallPrefab.
        beamLight.scale = LayoutConstants.tileSize * 10;
        beamLight.zOrder = 50;

        blastFlare.addListener(beamLight);

        return blastFlare;
    }

}
