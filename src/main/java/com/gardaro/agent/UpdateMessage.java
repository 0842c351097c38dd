/*
 * Filter that updates each visited entity's agent and returns true for every entity.
 */
package com.gardaro.agent;

import com.gardaro.core.Entity;

final class UpdateMessage
		implements
		AgentFilter {
	final DefaultTask task;

	UpdateMessage(DefaultTask task) {
		this.task = task;
	}

	@Override
	public final boolean accept(Entity e) {
		e.agent.update();
		return true;
	}
}
