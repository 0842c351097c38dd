/*
 * Lets the tween engine read and write a Renderable's scale and tint alpha. getValues fills
 * returnValues for a tween type and returns how many slots it used, and setValues writes the same
 * slots back in the same order.
 */
package com.gardaro.games.mrl.tutorial2;

import aurelienribon.tweenengine.TweenAccessor;

import com.gardaro.b.render.Renderable;

public class BodyTweenAccessor implements TweenAccessor {
    // Tween types: 1 scale x, 2 scale y, 3 both scales, 4 opacity, 5 opacity and both scales
    @Override
    public int getValues(Object target, int tweenType, float[] returnValues) {
        int values;
        Renderable body = (Renderable) target;
        switch (tweenType) {

            case 1:
                returnValues[0] = body.getScaleX();
                values = 1;
                break;
            case 2:
                returnValues[0] = body.getScaleY();
                values = 1;
                break;
            case 3:
                returnValues[0] = body.getScaleX();
                returnValues[1] = body.getScaleY();
                values = 2;
                break;
            case 4:
                returnValues[0] = body.tint.a;
                values = 1;
                break;
            // Alpha comes before the scales, so a type 5 tween to {1, 2, 2} ends at alpha 1 with
            // double scale on both axes; returnValues needs at least three slots.
            case 5:
                returnValues[0] = body.tint.a;
                returnValues[1] = body.getScaleX();
                returnValues[2] = body.getScaleY();
                values = 3;
                break;
            // An unknown type returns -1, and the assert only fires when assertions are enabled.
            default:
                assert false;
                values = -1;
                break;
        }
        return values;
    }

    @Override
    public void setValues(Object target, int tweenType, float[] newValues) {
        Renderable body = (Renderable) target;
        // setValues has no default branch, so unknown types change nothing.
        switch (tweenType) {
            case 1:
                body.setScaleX(newValues[0]);
                break;
            case 2:
                body.setScaleY(newValues[0]);
                break;
            case 3:
                body.setScaleX(newValues[0]);
                body.setScaleY(newValues[1]);
                break;
            case 4:
                body.tint.a = newValues[0];
                break;
            case 5:
                body.tint.a = newValues[0];
                body.setScaleX(newValues[1]);
                body.setScaleY(newValues[2]);
                break;
        }
    }
}
