package com.gardaro.lifecycle;

/**
 * Things that can be tick'd do some work on each tick.
 */
public interface Tickable {

	/**
	 * Lifecycle extends this interface, so the Scheduler ticks every task through this method.
	 */
	public void tick();

}
