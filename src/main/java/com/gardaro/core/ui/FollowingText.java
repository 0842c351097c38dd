/*
 * Label that each frame moves to the screen position of its target entity plus a world-space
 * offset. Once the target is flagged removed, it leaves the stage and files itself in its pool for
 * reuse by obtainText.
 */
package com.gardaro.core.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.physics2.PhysicsMath;

/**
 * Label that follows an entity on screen until the entity is removed.
 */
public final class FollowingText extends BaseLabel {
    /**
     * Scratch vectors reused every frame, so positioning allocates nothing.
     */
    Vector3 tmpVector = new Vector3();
    Vector2 offset = new Vector2();
    Entity target;
    Vector2 followOffset;

    public FollowingText(String text, LabelStyle style, Entity target, Vector2 followOffset, FloatingTextPool pool) {
        super(text, style, pool);
        this.target = target;
        this.followOffset = followOffset;
    }


    @Override
    public final void act(float delta) {
        if (target.removed) {
            this.remove();
            // Skin is checked first; only entries filed by style are the ones obtainText reuses.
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
            // getPosition writes into offset, and followOffset is added before projection, so it
            // is in world units, not pixels.
            PhysicsMath.getPosition(target, offset);
            tmpVector.set(offset, 0f);
            tmpVector.add(followOffset.x, followOffset.y, 0);

            // project overwrites tmpVector with screen coordinates and returns it.
            Vector3 screenSpace = GameContext.camera.getCamera().project(tmpVector);
            setPosition(screenSpace.x, screenSpace.y);
        }
    }
}
