/*
 * Each tick updates every entity's agent in base.root through UpdateMessage, then runs root.update
 * after all visits.
 */
package com.gardaro.agent;

import com.gardaro.lifecycle.NamedTickable;

final class DefaultTask
		extends
		NamedTickable {
	final AgentBase base;

	DefaultTask(AgentBase base) {
		super();
		this.base = base;
	}

	@Override
	public final void tick() {
		UpdateMessage msg = new UpdateMessage(this);
		base.root.visit(msg);
		base.root.update();
	}
}
