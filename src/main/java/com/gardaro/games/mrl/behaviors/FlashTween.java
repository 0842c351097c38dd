/*
 * On its first update after creation or a reset, fades a named scene renderable from transparent
 * up to peakAlpha and back to transparent. It can also turn the renderable to a random angle and
 * slide it from the start to the end position over the same total time. The started flag stops the
 * tweens from being restarted every frame, and FlashTweenReset clears it to replay the effect.
 * copy carries every configured field across but not started.
 */
package com.gardaro.games.mrl.behaviors;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.math.MathUtils;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;
import com.gardaro.b.render.Renderable;

public final class FlashTween extends Behavior {


    public static String componentName = "FlashTweenComponent";
    public float fadeOutDuration;
    public float fadeInDuration;
    public float peakAlpha = 1f;
    public float startX;
    public float startY;
    public float unusedX;
    public float unusedY;
    public float endX;
    public float endY;
    /**
     * Package-private so that FlashTweenReset can clear it.
     */
    boolean started = false;
    public String targetName;
    public boolean moveAfterFlash = true;
    public boolean randomRotation = true;

    @Override
    public final void update() {
        if (!started) {
            started = true;
            Renderable target = world.scene.find(targetName);

            if (randomRotation) {
                // MathUtils.random(360) yields a whole degree from 0 to 360 inclusive, which is
                // converted to radians for setRotation.
                target.setRotation(MathUtils.random(360) * MathUtils.degreesToRadians);
            }
            // Tween type 4 is opacity, type 3 is the x/y position.
            Timeline.createSequence()
                    .push(Tween.set(target, 4).target(0))
                    .push(Tween.to(target, 4, fadeInDuration).target(peakAlpha))
                    .push(Tween.to(target, 4, fadeOutDuration).target(0))
                    .start(GameContext.tweens);

            if (moveAfterFlash) {
                // The slide lasts fadeInDuration + fadeOutDuration. With 0.2 and 0.3, the movement
                // ends just as the opacity reaches zero at 0.5 seconds.
                Timeline.createSequence()
                        .push(Tween.set(target, 3).target(startX, startY))
                        .push(Tween.to(target, 3, fadeInDuration + fadeOutDuration).target(endX, endY))
                        .start(GameContext.tweens);
            }

        }
    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object copy() {
        FlashTween copy = new FlashTween();
        copy.targetName = targetName;
        copy.peakAlpha = peakAlpha;
        copy.fadeOutDuration = fadeOutDuration;
        copy.fadeInDuration = fadeInDuration;
        copy.unusedX = unusedX;
        copy.unusedY = unusedY;
        copy.startX = startX;
        copy.startY = startY;
        copy.endX = endX;
        copy.endY = endY;
        copy.moveAfterFlash = moveAfterFlash;
        copy.randomRotation = randomRotation;
        return copy;
    }
}
