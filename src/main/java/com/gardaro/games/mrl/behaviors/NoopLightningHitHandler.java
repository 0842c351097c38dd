/*
 * A hit handler that ignores lightning: onHit and update do nothing, it is persistent but not a
 * trigger, and it never reports done.
 */
package com.gardaro.games.mrl.behaviors;

public final class NoopLightningHitHandler extends LightningHitHandlerBase {


	@Override
	public final void update() {

	}

	@Override
	public final void onHit(LightningBallBehavior source) {
	}

	@Override
	public final boolean isDone() {
		return false;
	}

	@Override
	public final Object copy() {
		return new NoopLightningHitHandler();
	}

	@Override
	public final boolean isTrigger() {
		return false;
	}

	@Override
	public final boolean isPersistent() {
		return true;
	}

}
