package com.gardaro.lifecycle;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.utils.aq;
import com.gardaro.core.Copyable;

/**
 * Runs the tasks of agents, agent systems or other things that need to
 * schedule work. Tasks are ticked until they are done; named tasks can also
 * be removed by name.
 */
public final class Scheduler
		implements
		Copyable {

	/**
	 * Values in namedTasks and removeTasks are cast to Lifecycle when iterated, and copy casts
	 * their keys to String, so other types throw ClassCastException.
	 */
	public a_2 tasks = new a_2();
	public a_2 pendingTasks = new a_2();
	public ao removeTasks = new ao();
	a_2 cancelTasks = new a_2();
	public a_2 endWhenDone = new a_2();
	public a_2 removeNames = new a_2();
	public ao namedTasks = new ao();

	public Scheduler() {

	}

	/**
	 * endWhenDone, pendingTasks and removeNames are handled first, before the loops below pass
	 * tasks to them. Tasks queued during one call are therefore acted on in the next call.
	 */
	public final void tickAll() {
		for (Lifecycle t : (Iterable<Lifecycle>) endWhenDone) {
			tasks.c(t, true);
		}
		endWhenDone.d();

		for (Lifecycle t : (Iterable<Lifecycle>) pendingTasks) {
			tasks.a(t);
			t.onEnd();
		}

		pendingTasks.d();

		for (aq e : (Iterable<aq>) namedTasks.c()) {
			((Lifecycle) e.b).onEnd();
			removeTasks.a(e.a, e.b);
		}
		namedTasks.a();

		for (String name : (Iterable<String>) removeNames) {
			removeTasks.b(name);
		}

		removeNames.d();

		for (Lifecycle task : (Iterable<Lifecycle>) tasks) {
			if (task.isDone()) {
				endWhenDone.a(task);
				task.onStart();
			} else {
				task.tick();
			}
		}

		for (aq e : (Iterable<aq>) removeTasks) {
			Lifecycle task = (Lifecycle) e.b;
			if (task.isDone()) {
				removeNames.a(e.a);
				task.onStart();
			} else {
				task.tick();
			}
		}

	}

	public final void addTask(Lifecycle t) {
		pendingTasks.a(t);
	}

	public final void removeTask(String name) {
		removeTasks.b(name);
	}

	public final void addNamedTask(String name, Lifecycle t) {
		namedTasks.a(name, t);
	}

	public final void startAll() {
		for (Lifecycle t : (Iterable<Lifecycle>) tasks) {
			t.onStart();
		}
		tasks.d();

		for (Lifecycle t : (Iterable<Lifecycle>) pendingTasks) {
			t.onStart();
		}
		pendingTasks.d();

		for (Lifecycle t : (Iterable<Lifecycle>) removeTasks.d()) {
			t.onStart();
		}

		removeTasks.a();
	}

	/**
	 * Returns the same cancelTasks object on every call, so a later call acts on what an earlier
	 * caller still holds. It takes pending tasks first, then plain, named and removeTasks entries.
	 */
	public final a_2 collectTasks() {
		cancelTasks.d();
		for (Lifecycle b : (Iterable<Lifecycle>) pendingTasks) {
			cancelTasks.a(b);
		}
		for (Lifecycle b : (Iterable<Lifecycle>) tasks) {
			cancelTasks.a(b);
		}
		for (aq e : (Iterable<aq>) namedTasks) {
			cancelTasks.a(e.b);
		}
		for (aq e : (Iterable<aq>) removeTasks) {
			cancelTasks.a(e.b);
		}
		return cancelTasks;
	}

	/**
	 * Each task's copy() must return a Lifecycle. Entries from both named maps go back in through
	 * addNamedTask, and the rest through addTask.
	 */
	@Override
	public Scheduler copy() {
		Scheduler newM = new Scheduler();
		for (Lifecycle a : (Iterable<Lifecycle>) pendingTasks) {
			newM.addTask((Lifecycle) a.copy());
		}
		for (Lifecycle a : (Iterable<Lifecycle>) tasks) {
			newM.addTask((Lifecycle) a.copy());
		}
		for (aq e : (Iterable<aq>) namedTasks) {
			newM.addNamedTask((String) e.a, (Lifecycle) ((Lifecycle) e.b).copy());
		}
		for (aq e : (Iterable<aq>) removeTasks) {
			newM.addNamedTask((String) e.a, (Lifecycle) ((Lifecycle) e.b).copy());
		}
		return newM;
	}
}
