/*
 * Base for pooled labels: keeps the label's style and owning pool so that a subclass can file
 * itself back into one of that pool's per-style maps.
 */
package com.gardaro.core.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Label that knows the FloatingTextPool it is returned to.
 */
public abstract class BaseLabel extends Label {

    /**
     * This is not set here, and subclasses check it before falling back to labelStyle.
     */
    Skin skin;
    Label.LabelStyle labelStyle;
    FloatingTextPool pool;


    public BaseLabel(CharSequence text, LabelStyle style, FloatingTextPool pool) {
        super(text, style);
        this.labelStyle = style;
        this.pool = pool;
    }
}
