/*
 * Agent base whose root is an AgentGroup, which getState returns typed.
 */
package com.gardaro.agent;

public final class AgentRoot
		extends AgentBase {

	public AgentRoot() {
		this.root = new AgentGroup();
	}

	public final AgentGroup getState() {
		return (AgentGroup) root;
	}
}
