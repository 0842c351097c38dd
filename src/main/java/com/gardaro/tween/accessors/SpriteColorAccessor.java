package com.gardaro.tween.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.ai;

/**
 * Same alpha-only contract as LabelColorAccessor: tween type 0 only.
 */
public class SpriteColorAccessor implements TweenAccessor<ai> {

    @Override
    public int getValues(ai target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case 0: // alpha
                returnValues[0] = target.g().a;
                return 1;
            default:
                assert false;
                return -1;
        }
    }

    @Override
    public void setValues(ai target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case 0: // alpha
                // The r, g and b read from target.g() are passed back unchanged with the new
                // alpha.
                target.b(target.g().r, target.g().g, target.g().b, newValues[0]);
                break;
            default:
                assert false;
                break;
        }
    }

}
