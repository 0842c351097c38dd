package com.gardaro.lifecycle;

/**
 * update() is called on every tick until cancel; pending never becomes true again.
 */
public abstract class OneShotTask implements Lifecycle {
	private boolean pending = true;

	public abstract void update();

	@Override
	public void onEnd() {
	}

	@Override
	public boolean isDone() {
		return !pending;
	}

	@Override
	public final void cancel() {
		pending = false;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void tick() {
		if (pending) {
			update();
		}
	}
}
