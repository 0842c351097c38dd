/*
 * Measures time against GameContext.timeManager.getElapsed(): startTime is set on creation or
 * reset, and isExpired reports true once more than duration has passed since it. equals and
 * hashCode compare only duration, so two timers started at different moments are equal.
 */
package com.gardaro.agent;

import com.gardaro.core.GameContext;

public final class Timer
		implements
		Cloneable {

	public float duration = 1f;
	public double startTime = -1;

	public Timer() {
		this(1f);
	}

	public Timer(float duration) {
		this.duration = duration;
		this.startTime = (float) GameContext.timeManager.getElapsed();
	}

	public final void reset() {
		this.startTime = GameContext.timeManager.getElapsed();
	}

	/**
	 * Backdates the start so that threatLevel times duration already counts as passed. Example:
	 * duration 2, threatLevel 0.5 and elapsed 10 give startTime 9, so expiry comes once elapsed
	 * passes 11.
	 */
	public final void advance(float threatLevel) {
		startTime = GameContext.timeManager.getElapsed()
				- duration * threatLevel;
	}

	public final boolean isExpired(boolean autoReset) {
		// The test is strict: with startTime 3 and duration 1, elapsed 4 is not yet expired.
		if (GameContext.timeManager.getElapsed() - startTime > duration) {
			if (autoReset) {
				reset();
			}
			return true;
		}
		return false;
	}

	@Override
	protected final Object clone() {
		// The clone keeps duration but starts timing from the current elapsed value, not from this
		// timer's startTime.
		Timer t = new Timer(duration);
		return t;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Timer other = (Timer) obj;
		boolean equals = true;
		// floatToIntBits makes NaN equal to NaN and 0.0 differ from -0.0, matching hashCode.
		if (Float.floatToIntBits(duration) != Float
				.floatToIntBits(other.duration))
			equals = false;
		return equals;
	}

	@Override
	public final int hashCode()
	{
		int prime = 31;
		int result = 1;
		result = prime * result
				+ Float.floatToIntBits(duration);
		return result;
	}

}
