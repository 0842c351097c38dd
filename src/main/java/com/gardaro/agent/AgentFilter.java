package com.gardaro.agent;

import com.gardaro.core.Entity;

/**
 * Used to visit the entities held by an {@link AgentCollection} such as an
 * {@link AgentGroup}.
 */
public interface AgentFilter
{

	/**
	 * AgentGroup.visit ignores this return value, and UpdateMessage always returns true.
	 */
	public boolean accept(Entity agent);

}
