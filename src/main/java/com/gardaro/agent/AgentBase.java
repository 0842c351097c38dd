package com.gardaro.agent;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.fsm.StateHolder;
import com.gardaro.lifecycle.NamedTickable;

public abstract class AgentBase
		implements
		Disposable {

	protected AgentCollection root;
	protected ObjectMap pending = new ObjectMap();
	public Array agents = new Array();
	public boolean paused = false;
	NamedTickable defaultTask = new DefaultTask(this);
	protected NamedTickable currentTask = defaultTask;

	public AgentBase() {

	}

	/**
	 * A new StateHolder is built only when pending.containsKey(teamName) is false.
	 */
	public final StateHolder getOrCreate(String teamName) {
		if (!pending.containsKey(teamName)) {
			pending.put(teamName, new StateHolder(teamName));
		}
		StateHolder h = (StateHolder) pending.get(teamName);
		return h;
	}

	/**
	 * paused is true while the frame runs, and stays true if tick throws. Entities queued during
	 * tick are handed over in the same frame.
	 */
	public final void runFrame() {
		paused = true;
		currentTask.tick();
		// Hand the queued entities over to the game's agent root, then clear the queue.
		for (Entity a : (Iterable<Entity>) agents) {
			GameContext.systems.world.getState().add(a);
		}
		agents.clear();
		paused = false;
	}

	/**
	 * Call once only: afterwards root is null, so a second dispose or a runFrame with the default
	 * task throws NullPointerException.
	 */
	@Override
	public void dispose() {
		root.dispose();
		root = null;
	}
}
