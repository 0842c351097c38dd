/*
 * Image that draws normally but returns null from hit, so touches pass through it to actors
 * beneath.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

final class NonHittableImage extends Image {
    NonHittableImage(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        return null;
    }
}
