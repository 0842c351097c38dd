/*
 * Lets the tween engine animate only a Color's alpha, under tween type 0; getValues rejects any
 * other type and setValues ignores it.
 */
package com.gardaro.games.mrl.effects2;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;

public final class ColorAlphaAccessor implements TweenAccessor<Color> {

	@Override
	public int getValues(Color target, int tweenType, float[] returnValues) {

		switch (tweenType) {
			case 0:
				returnValues[0] = target.a;
				// Returns the number of values written, which is one for the alpha channel.
				return 1;

			default:
				return -1;
		}
	}

	@Override
	public void setValues(Color target, int tweenType, float[] newValues) {
		switch (tweenType) {
			case 0:
				target.a = newValues[0];
				break;

			default:
				break;
		}
	}
}
