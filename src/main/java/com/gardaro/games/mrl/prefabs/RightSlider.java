/*
 * Builds the template for the right slider hint, a dynamic body whose only visual is the right
 * slider image, which starts invisible. A FlashTween targets that image by name, with fade times
 * split from the tutorial's arrow spacing and a peak alpha of 0.8. An IntervalTimer with the same
 * interval is stored next to it in the component map. A composite holding a component reset and a
 * flash tween reset becomes the template's single component.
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
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.tutorial2.TutorialController;

public class RightSlider extends BaseEntityDef {

    @Override
    public final EntityTemplate create() {
        EntityTemplate _template = new EntityTemplate();
        _template.tag = getClass().getSimpleName();

        _template.physics.angle = 0.0f;
        _template.physics.bodyType = BodyDef.BodyType.DynamicBody;
        _template.enabled = true;


        new EntityPart();
        new ImageDefinition();
        {
            ImageDefinition _image_0 = new ImageDefinition();
            _image_0.resource =
                    new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/entity/slider_right.png");
            // This exact name is what FlashTween's targetName below refers to.
            _image_0.name = "NORMAL_BEAM";
            _image_0.setWidth(LayoutConstants.markerSize);
            _image_0.setHeight(LayoutConstants.markerExtent);
            _image_0.zOrder = 5;
            _image_0.layer = 0;
            // Alpha 0 makes the image start fully transparent, and white RGB keeps the texture's
            // own colours.
            _image_0.tint = new Color(1.0f,1.0f,1.0f,0.0f);
            _image_0.renderGraph = RenderGraphScreen.renderGraphName2;

            EntityPart _part = new EntityPart();
            _part.image = _image_0;
            _template.addComponent(_part);
        }

        IntervalTimer _timer = new IntervalTimer();
        // The timer runs on arrowSpacing, and the fades below use 0.6 and 0.4 of that span; for
        // arrowSpacing 2.0 that is 1.2 in and 0.8 out, adding up to the interval.
        _timer.setInterval(TutorialController.arrowSpacing);
        {
            FlashTween _component = new FlashTween();
            _component.targetName = "NORMAL_BEAM";
            _component.fadeInDuration = TutorialController.arrowSpacing*0.6f;
            _component.fadeOutDuration = TutorialController.arrowSpacing*0.4f;
            _component.peakAlpha = 0.8f;
            // Each X field takes the image's width and each Y field its height, matching the size
            // given to the image above.
            _component.startX = LayoutConstants.markerSize;
            _component.endX = LayoutConstants.markerSize;
            _component.unusedX = LayoutConstants.markerSize;
            _component.startY = LayoutConstants.markerExtent;
            _component.endY = LayoutConstants.markerExtent;
            _component.unusedY = LayoutConstants.markerExtent;
            _component.moveAfterFlash = false;
            _component.randomRotation = false;

            // Keyed by FlashTween.componentName, while the timer is keyed by its simple class
            // name, "IntervalTimer".
            _template.components.put(FlashTween.componentName, _component);
        }
        _template.components.put(IntervalTimer.class.getSimpleName(), _timer);
        {
            // The two actions go in a fixed order: the component reset, then the flash tween
            // reset.
            CompositeComponent _compositeComponent = new CompositeComponent();
                {
                    ResetComponentAction action = new ResetComponentAction();
                    _compositeComponent.add(action);
                }
                {
                    FlashTweenReset action = new FlashTweenReset();
                    _compositeComponent.add(action);
                }
            _template.component = _compositeComponent;
        }

        return _template;
    }
}
