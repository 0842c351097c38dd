/*
 * Keeps tasks in stages: added tasks wait in pendingTasks and named ones in namedTasks until the
 * next tickAll moves them into tasks and removeTasks. Each tickAll first drops what finished on
 * the previous call, then starts the new arrivals, then ticks every unfinished task and calls
 * onEnd on finished ones. Finished tasks are only recorded during the loops and removed at the
 * start of the next call, so no collection changes while it is being iterated.
 */
package com.gardaro.lifecycle;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectMap.Entry;
import com.gardaro.core.Copyable;

/**
 * Runs the tasks of agents, agent systems or other things that need to
 * schedule work. Tasks are ticked until they are done; named tasks can also
 * be removed by name.
 */
public final class Scheduler
		implements
		Copyable {

	public Array tasks = new Array();
	public Array pendingTasks = new Array();
	public ObjectMap removeTasks = new ObjectMap();
	Array cancelTasks = new Array();
	public Array endWhenDone = new Array();
	public Array removeNames = new Array();
	public ObjectMap namedTasks = new ObjectMap();

	public Scheduler() {

	}

	/**
	 * Example: a task added before tick 1 gets onStart and its first tick during tick 1; if it is
	 * done at tick 5, onEnd runs then and it leaves tasks at the start of tick 6, so onEnd runs
	 * once.
	 */
	public final void tickAll() {
		for (Lifecycle t : (Iterable<Lifecycle>) endWhenDone) {
			tasks.removeValue(t, true);
		}
		endWhenDone.clear();

		for (Lifecycle t : (Iterable<Lifecycle>) pendingTasks) {
			tasks.add(t);
			t.onStart();
		}

		pendingTasks.clear();

		for (Entry e : (Iterable<Entry>) namedTasks.entries()) {
			((Lifecycle) e.value).onStart();
			removeTasks.put(e.key, e.value);
		}
		namedTasks.clear();

		for (String name : (Iterable<String>) removeNames) {
			removeTasks.remove(name);
		}

		removeNames.clear();

		for (Lifecycle task : (Iterable<Lifecycle>) tasks) {
			if (task.isDone()) {
				endWhenDone.add(task);
				task.onEnd();
			} else {
				task.tick();
			}
		}

		for (Entry e : (Iterable<Entry>) removeTasks) {
			Lifecycle task = (Lifecycle) e.value;
			if (task.isDone()) {
				removeNames.add(e.key);
				task.onEnd();
			} else {
				task.tick();
			}
		}

	}

	public final void addTask(Lifecycle t) {
		pendingTasks.add(t);
	}

	/**
	 * Drops a started named task at once, with no onEnd call; a name still queued in namedTasks is
	 * not affected.
	 */
	public final void removeTask(String name) {
		removeTasks.remove(name);
	}

	public final void addNamedTask(String name, Lifecycle t) {
		namedTasks.put(name, t);
	}

	public final void endAll() {
		for (Lifecycle t : (Iterable<Lifecycle>) tasks) {
			t.onEnd();
		}
		tasks.clear();

		for (Lifecycle t : (Iterable<Lifecycle>) pendingTasks) {
			t.onEnd();
		}
		pendingTasks.clear();

		for (Lifecycle t : (Iterable<Lifecycle>) removeTasks.values()) {
			t.onEnd();
		}

		removeTasks.clear();
	}

	/**
	 * Returns the one reused cancelTasks array, refilled in the order pending, active, queued
	 * named, started named; a later call overwrites it, so callers must not keep it.
	 */
	public final Array collectTasks() {
		cancelTasks.clear();
		for (Lifecycle b : (Iterable<Lifecycle>) pendingTasks) {
			cancelTasks.add(b);
		}
		for (Lifecycle b : (Iterable<Lifecycle>) tasks) {
			cancelTasks.add(b);
		}
		for (Entry e : (Iterable<Entry>) namedTasks) {
			cancelTasks.add(e.value);
		}
		for (Entry e : (Iterable<Entry>) removeTasks) {
			cancelTasks.add(e.value);
		}
		return cancelTasks;
	}

	@Override
	public Scheduler copy() {
		// Every copied task goes into the pending or queued named stage, whatever its stage here,
		// so the copy starts each one with onStart. Lifecycle.copy returns the same object unless
		// a task overrides it.
		Scheduler newM = new Scheduler();
		for (Lifecycle a : (Iterable<Lifecycle>) pendingTasks) {
			newM.addTask((Lifecycle) a.copy());
		}
		for (Lifecycle a : (Iterable<Lifecycle>) tasks) {
			newM.addTask((Lifecycle) a.copy());
		}
		for (Entry e : (Iterable<Entry>) namedTasks) {
			newM.addNamedTask((String) e.key, (Lifecycle) ((Lifecycle) e.value).copy());
		}
		for (Entry e : (Iterable<Entry>) removeTasks) {
			newM.addNamedTask((String) e.key, (Lifecycle) ((Lifecycle) e.value).copy());
		}
		return newM;
	}
}
