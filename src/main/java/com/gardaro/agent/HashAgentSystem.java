/*
 * AgentSystem whose createAgentMap returns a new, empty HashMap on each call.
 */
package com.gardaro.agent;

import java.util.HashMap;
import java.util.Map;

public final class HashAgentSystem
		extends
		AgentSystem {
	public HashAgentSystem() {

	}

	@Override
	public final Map createAgentMap() {
		return new HashMap<>();
	}
}
