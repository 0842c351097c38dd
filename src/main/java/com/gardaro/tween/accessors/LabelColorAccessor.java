/*
 * Lets the tween engine read and write a Label's color alpha as tween type 0, which is one value
 * wide. Any other type fails the assertion when assertions are enabled. Otherwise getValues
 * returns -1 and setValues does nothing.
 */
package com.gardaro.tween.accessors;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelColorAccessor implements TweenAccessor<Label> {

    @Override
    public int getValues(Label target, int tweenType, float[] returnValues) {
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
    public void setValues(Label target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case 0: // alpha
                // Keeps the red, green and blue read from the label and changes only the alpha.
                target.setColor(target.getColor().r, target.getColor().g, target.getColor().b, newValues[0]);
                break;
            default:
                assert false;
                break;
        }
    }

}
