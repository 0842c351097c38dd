/*
 * Holds only a public static string key and an empty constructor.
 */
package com.gardaro.agent;

public final class AgentStateMachines {
	public static String STATE_MACHINE_KEY = "agent_state_machine";

	public AgentStateMachines() {
	}
}
