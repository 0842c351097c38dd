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

	public void onEnd();

	public void cancel();

	public void onStart();

	/**
	 * What the task hands on when done; null unless a task has something to give.
	 */
	default Object getPayload() {
		return null;
	}

	/**
	 * A task that is never part of a template (screens, managers) is its own copy.
	 */
	@Override
	default Object copy() {
		return this;
	}

}
