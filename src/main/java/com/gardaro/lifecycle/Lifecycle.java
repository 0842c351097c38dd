package com.gardaro.lifecycle;

import com.gardaro.core.Copyable;

/**
 * A lifecycle task can be started tick'd and finished.
 */
public interface Lifecycle extends Tickable, Copyable {

	/**
	 * Lifecycle extends Copyable so Scheduler.copy can copy each task.
	 */
	public boolean isDone();

	public void onStart();

	public void cancel();

	public void onEnd();

}
