package com.gardaro.agent;

import com.gardaro.core.Entity;
import com.gardaro.lifecycle.OneShotTask;

/**
 * attachWorld only stores world; Agent sets the agent field itself.
 */
public abstract class Behavior
		extends
		OneShotTask {

	public Entity world;
	public Agent agent;

	public Behavior() {

	}

	public void attachWorld(Entity s) {
		this.world = s;
	}

	/**
	 * Whether this behaviour holds other behaviours of its own.
	 */
	public boolean isComposite() {
		return false;
	}

	/**
	 * AgentGroup.update calls this before the owning entity is disposed.
	 */
	public void onRemoved() {

	}
}
