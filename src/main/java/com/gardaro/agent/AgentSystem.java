package com.gardaro.agent;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.lifecycle.Scheduler;
import com.gardaro.b.render.RenderPipeline;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds {@link Entity}s and updates them, together with its own render
 * pipeline and scheduled tasks.
 */
public abstract class AgentSystem {

	protected List<Entity> agents = new ArrayList<Entity>();
	protected RenderPipeline messages = new RenderPipeline();
	protected Scheduler tasks = new Scheduler();
	public ObjectMap properties = new ObjectMap();

	public AgentSystem() {

	}

	/**
	 * Pre, main and post renderers run in that order on one batch, and tasks tick only after all
	 * drawing.
	 */
	public final void flushMessages() {
		messages.preRenderer.render(messages.batch);
		messages.drawer.render(messages.batch);
		messages.postRenderer.render(messages.batch);
		tasks.tickAll();
	}

	public abstract Map createAgentMap();

	public final RenderPipeline getMessages() {
		return messages;
	}

	/**
	 * agents.size() is read on every pass, so entities appended during an update are also updated
	 * in this call.
	 */
	public final void updateAgents() {
		for (int i = 0; i < agents.size(); i++) {
			agents.get(i).update();
		}
	}

	/**
	 * Replaces messages.batch with the renderer's batch; flushMessages draws with it.
	 */
	public final void resetTime() {
		messages.batch = GameContext.renderer.getCamera();
	}

	/**
	 * Puts the level's view back on the renderer's camera (resetTime).
	 */
	public final void reset() {
		resetTime();
	}
}
