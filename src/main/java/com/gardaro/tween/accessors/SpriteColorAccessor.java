/*
 * Lets the tween engine read and write a Sprite's color alpha as tween type 0, which is one value
 * wide. Any other type fails the assertion when assertions are enabled. Otherwise getValues
 * returns -1 and setValues does nothing.
 */
package com.gardaro.tween.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteColorAccessor implements TweenAccessor<Sprite> {

    @Override
    public int getValues(Sprite target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case 0: // alpha
                returnValues[0] = target.getColor().a;
                // The returned 1 tells the engine how many entries of returnValues were filled.
                return 1;
            default:
                assert false;
                return -1;
        }
    }

    @Override
    public void setValues(Sprite target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case 0: // alpha
                // The r, g and b read from target.getColor() are passed back unchanged with the new
                // alpha.
                target.setColor(target.getColor().r, target.getColor().g, target.getColor().b, newValues[0]);
                break;
            default:
                assert false;
                break;
        }
    }

}
