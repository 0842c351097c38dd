/*
 * Label that, once its timer expires, leaves the stage and files itself for reuse, so that
 * FloatingTextPool.showFading can pop it and reset it instead of allocating a new one.
 */
package com.gardaro.core.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Array;
import com.gardaro.agent.Timer;

/**
 * Label that removes itself once its countdown has expired.
 */
public final class FadingText extends BaseLabel {
    Timer timer;

    public FadingText(CharSequence text, LabelStyle style, float duration, FloatingTextPool pool) {
        super(text, style, pool);
        timer = new Timer(duration);
    }

    @Override
    public final void act(float delta) {
        super.act(delta);

        // Skin is checked before style, and with neither set the label is dropped rather than
        // reused; only entries keyed by style are the ones showFading draws from.
        if (timer.isExpired(false)) {
            remove();
            if (skin != null) {
                if (!pool.pendingTexts.containsKey(skin)) {
                    pool.pendingTexts.put(skin, new Array<>());
                }
                pool.pendingTexts.get(skin).add(this);
            } else if (labelStyle != null) {
                if (!pool.freeTexts.containsKey(labelStyle)) {
                    pool.freeTexts.put(labelStyle, new Array<>());
                }
                pool.freeTexts.get(labelStyle).add(this);
            }
        }
    }
}
