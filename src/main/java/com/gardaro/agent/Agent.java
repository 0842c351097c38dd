/*
 * Builds a tree of agents, each with its own Scheduler of behaviours, a property map, a collision
 * dispatcher and named children. Properties and behaviours are looked up first on the agent and
 * then up the parent chain, and blockedKeys ends the property walk at the agent that holds the
 * key. update, enterWorld and start act on the agent and then recurse into every child, so one
 * call on the top agent reaches the whole tree. Behaviours receive the world entity and their
 * agent both when the agent enters a world and when they are added after that.
 */
package com.gardaro.agent;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectMap.Entry;
import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.core.Copyable;
import com.gardaro.core.Entity;
import com.gardaro.lifecycle.Lifecycle;
import com.gardaro.lifecycle.Scheduler;
import com.gardaro.physics.CollisionDispatcher;

public final class Agent
		implements
		Disposable,
		Copyable {

	public String name;
	public Entity world;
	public Fixture fixture;
	public Agent parent;
	public Array sensors = new Array();
	public ObjectMap properties = new ObjectMap();
	public ObjectSet blockedKeys = new ObjectSet();
	public ObjectMap children = new ObjectMap();
	public Scheduler stateMachine = new Scheduler();
	public CollisionDispatcher collisions = new CollisionDispatcher();
	private int nextChildId = 0;

	public Agent() {

	}

	/**
	 * Checks started named tasks first, then named tasks still queued for the next tick, then asks
	 * the parent, so a nearer agent's behaviour shadows an ancestor's one of the same name.
	 * Unnamed tasks added through addBehavior are not searched.
	 */
	public final Behavior findBehavior(String name) {
		Lifecycle b = (Lifecycle) stateMachine.removeTasks.get(name);
		b = b != null ? b : (Lifecycle) stateMachine.namedTasks.get(name);
		if (b == null && parent != null) {
			b = parent.findBehavior(name);
		}
		return (Behavior) b;
	}

	public final void update() {
		this.stateMachine.tickAll();
		for (Agent child : (Iterable<Agent>) children.values()) {
			child.update();
		}
	}

	public final void addChild(Agent c) {
		// Unnamed children are keyed by this agent's own counter as a string, so the first two
		// become "0" and "1"; a child put under a key that is already in use replaces the earlier
		// one in the map.
		children.put(c.name == null ? "" + nextChildId++ : c.name, c);
		c.parent = this;
	}

	public final void addBehavior(Behavior state) {
		if (world != null && state instanceof Behavior) {
			((Behavior) state).attachWorld(world);
			((Behavior) state).agent = this;
		}
		stateMachine.addTask(state);
	}

	public final void enterWorld(Entity world) {
		this.world = world;
		collisions.setOwner(world);
		// collectTasks covers pending, active, queued named and started named tasks, so behaviours
		// added before a world was known receive it here.
		for (Lifecycle b : (Iterable<Lifecycle>) stateMachine.collectTasks()) {
			if (b instanceof Behavior) {
				((Behavior) b).attachWorld(world);
				((Behavior) b).agent = this;
			}
		}
		for (Agent a : (Iterable<Agent>) children.values()) {
			a.enterWorld(world);
		}

	}

	public final void addNamedBehavior(String name, Behavior state) {
		if (world != null) {
			state.attachWorld(world);
			state.agent = this;
		}
		stateMachine.addNamedTask(name, state);
	}

	public final void setProperty(String key, Object value) {
		properties.put(key, value);
	}

	public final Agent duplicate() {
		Agent newFamily = new Agent();
		// Property values are shared by reference, while each child agent is duplicated
		// recursively.
		for (Entry e : (Iterable<Entry>) properties) {
			newFamily.properties.put(e.key, e.value);
		}

		for (Entry e : (Iterable<Entry>) children.entries()) {
			newFamily.addChild(((Agent) e.value).duplicate());
		}

		// The copied scheduler holds every task in its pending or queued named stage, so the
		// copy's behaviours get onStart on its first tickAll.
		newFamily.stateMachine = stateMachine.copy();

		newFamily.blockedKeys.addAll(blockedKeys);
		return newFamily;
	}

	public final void removeProperty(String key) {
		properties.remove(key);
	}

	public final Object getProperty(String key) {
		Agent family = this;

		// Example: if the child blocks "hp" and its parent holds "hp", the child returns null
		// without reading the parent; a key found nowhere up to the top agent also gives null.
		while (true) {
			if (family.properties.containsKey(key)) {
				return family.properties.get(key);
			}
			if (family.blockedKeys.contains(key) || family.parent == null) {
				return null;
			}
			family = family.parent;
		}
	}

	public final void start() {
		Scheduler scheduler = this.stateMachine;

		// Cancels active tasks and started named tasks; for a OneShotTask this makes isDone true,
		// so the next tickAll calls onEnd on it and drops it.
		for (Lifecycle r : (Iterable<Lifecycle>) scheduler.tasks) {
			r.cancel();
		}

		for (Lifecycle r : (Iterable<Lifecycle>) scheduler.removeTasks.values()) {
			r.cancel();
		}

		collisions.deactivate();

		for (Agent a : (Iterable<Agent>) children.values()) {
			a.start();
		}
	}

	public final Agent getChild(String key) {
		return (Agent) children.get(key);
	}

	@Override
	public final Object copy() {
		return this.duplicate();
	}

	public final boolean hasProperty(String key) {
		Agent family = this;
		while (true) {
			if (family.properties.containsKey(key)) {
				return true;
			}
			if (family.blockedKeys.contains(key)) {
				return false;
			}
			if (family.parent == null) {
				return false;
			}
			family = family.parent;
		}
	}

	@Override
	public final void dispose() {
		// Calls onEnd on active, pending and started named tasks, then empties those stages.
		this.stateMachine.endAll();
	}

}
