package com.gardaro.core.ui;

import com.badlogic.gdx.math.aj;
import com.badlogic.gdx.math.ak;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.physics2.PhysicsMath;

/**
 * Label that follows an entity on screen until the entity is removed.
 */
public final class FollowingText extends BaseLabel {
    ak tmpVector = new ak();
    aj offset = new aj();
    Entity target;
    aj followOffset;

    public FollowingText(String text, LabelStyle style, Entity target, aj followOffset, FloatingTextPool pool) {
        super(text, style, pool);
        this.target = target;
        this.followOffset = followOffset;
    }


    @Override
    public final void act(float delta) {
        if (target.removed) {
            this.remove();
            if (skin != null) {
                if (!pool.fadeCache.containsKey(skin)) {
                    pool.fadeCache.put(skin, new Array<>());
                }
                pool.fadeCache.get(skin).add(this);
            } else if (labelStyle != null) {
                if (!pool.styleCache.containsKey(labelStyle)) {
                    pool.styleCache.put(labelStyle, new Array<>());
                }
                pool.styleCache.get(labelStyle).add(this);
            }
        } else {
            PhysicsMath.getPosition(target, offset);
            tmpVector.a(offset);
            tmpVector.b(followOffset.d, followOffset.e, 0);

            ak screenSpace = GameContext.camera.getCamera().b(tmpVector);
            setPosition(screenSpace.a, screenSpace.b);
        }
    }
}
