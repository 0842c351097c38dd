package com.gardaro.agent;

import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.core.Entity;

public abstract class AgentCollection implements Disposable {

	public ObjectSet all = new ObjectSet();
	ObjectSet empty = new ObjectSet();
	protected ObjectMap byKey = new ObjectMap();

	public AgentCollection() {

	}

	/**
	 * A null lookup is replaced by empty, the same ObjectSet object for every missing key.
	 */
	public final ObjectSet get(String key) {
		ObjectSet g = (ObjectSet) byKey.get(key);
		return g == null ? empty : g;
	}

	public abstract void update();

	public abstract void visit(AgentFilter f);

	protected final void removeFrom(Entity a) {
		for (String k : (Iterable<String>) a.agent.properties.keys()) {
			if (byKey.containsKey(k)) {
				((ObjectSet) byKey.get(k)).remove(a);
			}
		}
	}

	/**
	 * Only keys for which all.contains(k) holds get a group in byKey, and the group is created on first
	 * use.
	 */
	protected final void addTo(Entity a) {
		for (String k : (Iterable<String>) a.agent.properties.keys()) {
			if (all.contains(k)) {
				if (!byKey.containsKey(k)) {
					byKey.put(k, new ObjectSet());
				}
				((ObjectSet) byKey.get(k)).add(a);
			}
		}
	}
}
