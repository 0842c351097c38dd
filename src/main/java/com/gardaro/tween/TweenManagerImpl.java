/*
 * Subclasses TweenManager without adding or overriding anything.
 */
package com.gardaro.tween;

import aurelienribon.tweenengine.TweenManager;

public final class TweenManagerImpl extends TweenManager {

}
