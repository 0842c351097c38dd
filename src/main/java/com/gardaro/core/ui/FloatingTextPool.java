/*
 * Stage that hands out labels and takes them back for reuse per style. obtainText yields a label
 * that tracks an entity, and showFading yields one at a fixed point with a tween sequence. Each
 * label files itself back into one of this pool's maps when its target is removed or its timer
 * expires.
 */
package com.gardaro.core.ui;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.core.GameStage;

/**
 * Stage that shows following and fading text labels and reuses them per style.
 */
public final class FloatingTextPool extends GameStage {
    ObjectMap<Skin, Array<FollowingText>> activeTexts = new ObjectMap<>();
    /**
     * Filled by expired FadingText labels and drained by showFading.
     */
    ObjectMap<Label.LabelStyle, Array<FadingText>> freeTexts = new ObjectMap<>();
    ObjectMap<Skin, Array<FadingText>> pendingTexts = new ObjectMap<>();
    /**
     * Filled by FollowingText labels whose target was removed and drained by obtainText.
     */
    ObjectMap<Label.LabelStyle, Array<FollowingText>> styleCache = new ObjectMap<>();

    ObjectMap<Skin, Array<FollowingText>> fadeCache = new ObjectMap<>();

    protected Skin skin;


    public FloatingTextPool(SpriteBatch batch, Skin skin) {
        super(batch);
        this.skin = skin;
    }

    public final FollowingText obtainText(Entity target, String text, Vector2 offset, Label.LabelStyle style, Color color) {
        Array<FollowingText> labels;
        FollowingText label;
        if (styleCache.containsKey(style) && (labels = styleCache.get(style)).size > 0) {
            label = labels.pop();
            label.setText(text);
            label.target = target;
            // The offset is stored by reference, so later changes made by the caller to that
            // vector move the label.
            label.followOffset = offset;
        } else {
            label = new FollowingText(text, style, target, offset, this);
        }
        label.setColor(color);
        addActor(label);
        return label;
    }

    public final void showFading(String label, float x, float y, Label.LabelStyle style, float duration, float pause, Color color) {
        Array<FadingText> labels;
        FadingText l;
        if (freeTexts.containsKey(style) && (labels = freeTexts.get(style)).size > 0) {
            l = labels.pop();
            l.timer.duration = duration;
            l.timer.reset();
            l.setText(label);
        } else {
            l = new FadingText(label, style, duration, this);
        }
        l.setX(x);
        l.setY(y);
        l.setColor(color);
        addActor(l);
        // Tween type 0 is set to 1 after a delay of duration minus pause, then tweened to 0 over
        // pause; with duration 2 and pause 0.5 it holds until 1.5 and reaches 0 at 2.
        Tween show = (Tween) Tween.set(l, 0).target(1f).delay(duration - pause);
        Tween fadeOut = Tween.to(l, 0, pause).target(0f);
        Timeline.createSequence().push(show).push(fadeOut).start(GameContext.tweenManager);
    }
}
