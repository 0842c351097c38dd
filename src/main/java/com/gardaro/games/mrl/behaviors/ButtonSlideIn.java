/*
 * Slides a button's physics body into place once and then announces it. The first update starts a
 * 2-second tween of type 3 toward LayoutConstants.labelX and titleY. Later updates poll that
 * tween; when it ends they play the destroy sound and send activate to UltimateButtonGroup. The
 * behavior never reports done, so after that it idles.
 */
package com.gardaro.games.mrl.behaviors;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.physics.box2d.Body;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class ButtonSlideIn extends Behavior {
    float slideDuration = 2f;
    Tween slideTween;
    boolean started = false;
    boolean finished = false;


    @Override
    public final void update() {
        if (!finished) {
            if (!started) {
                Body body = PhysicsMath.getBody(world);
                slideTween = Tween.to(body, 3, slideDuration)
                        .target(LayoutConstants.labelX, LayoutConstants.titleY)
                        .start(GameContext.tweenManager);
                started = true;
            } else if (slideTween.isFinished()) {
                finished = true;
                world.audio.play("destroy_sound");
                GameContext.messages.send("UltimateButtonGroup", "activate", null);
            }
        }
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object copy() {
        return new ButtonSlideIn();
    }
}
