package com.gardaro.lifecycle;

/**
 * run() is called on every tick until cancel; pending never becomes true again.
 */
public abstract class OneShotTask implements Lifecycle {
	private boolean pending = true;

	public abstract void run();

	@Override
	public void onStart() {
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
	public void onEnd() {
	}

	@Override
	public final void tick() {
		if (pending) {
			run();
		}
	}
}
