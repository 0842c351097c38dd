package com.gardaro.agent;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.utils.au;
import com.gardaro.core.Entity;

public abstract class AgentCollection implements Disposable {

	public au all = new au();
	au empty = new au();
	protected ao byKey = new ao();

	public AgentCollection() {

	}

	/**
	 * A null lookup is replaced by empty, the same au object for every missing key.
	 */
	public final au get(String key) {
		au g = (au) byKey.a(key);
		return g == null ? empty : g;
	}

	public abstract void update();

	public abstract void visit(AgentFilter f);

	protected final void removeFrom(Entity a) {
		for (String k : (Iterable<String>) a.agent.properties.e()) {
			if (byKey.c(k)) {
				((au) byKey.a(k)).b(a);
			}
		}
	}

	/**
	 * Only keys for which all.c(k) holds get a group in byKey, and the group is created on first
	 * use.
	 */
	protected final void addTo(Entity a) {
		for (String k : (Iterable<String>) a.agent.properties.e()) {
			if (all.c(k)) {
				if (!byKey.c(k)) {
					byKey.a(k, new au());
				}
				((au) byKey.a(k)).a(a);
			}
		}
	}
}
