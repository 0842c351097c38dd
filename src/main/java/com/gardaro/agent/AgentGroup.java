package com.gardaro.agent;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectMap.Entry;
import com.gardaro.core.Entity;
import com.gardaro.core.EntityFlag;
import com.gardaro.lifecycle.Lifecycle;
import com.gardaro.b.render.RenderBucket;
import com.gardaro.b.render.RenderTarget;

import java.util.Iterator;

public final class AgentGroup
		extends AgentCollection
		implements
		RenderTarget {
	public ObjectMap groupsByName = new ObjectMap();
	private Array agents = new Array();

	public AgentGroup() {

	}

	/**
	 * The inner loop runs zOrder - size + 1 times, with size read once at the start. For example, size=2
	 * and zOrder=4 add three new Array; nothing is added when size already exceeds zOrder.
	 */
	public static void linkIndices(Array b, Array indices) {
		for (RenderBucket t : (Iterable<RenderBucket>) b) {
			for (int i = indices.size; i <= t.zOrder; i++) {
				indices.add((Object) new Array());
			}
			((Array) indices.get(t.zOrder)).add(t);
		}
	}

	/**
	 * Removal goes through the iterator so the loop can go on. For each removed entity,
	 * removeFrom, then Behavior.onRemoved, then render bucket cleanup all run before dispose.
	 */
	@Override
	public final void update() {
		Iterator it = agents.iterator();
		while (it.hasNext()) {
			Entity e = (Entity) it.next();
			if (e.hasFlag(EntityFlag.REMOVE)) {
				it.remove();
				this.removeFrom(e);
				for (Lifecycle b : (Iterable<Lifecycle>) e.agent.stateMachine.collectTasks()) {
					if (b instanceof Behavior) {
						((Behavior) b).onRemoved();
					}
				}
				for (Entry entry : (Iterable<Entry>) e.scene.layers
						.entries()) {
					Array buckets = (Array) entry.value;
					Array groups = (Array) this.groupsByName
							.get(entry.key);
					if (buckets != null) {
						for (RenderBucket b : (Iterable<RenderBucket>) buckets) {
							((Array) groups.get(b.zOrder)).removeValue(
									b,false);
						}
					}
				}
				e.dispose();
			}
		}
	}

	@Override
	public final void visit(AgentFilter f) {
		// The value accept returns is ignored; every entity is visited.
		for (Entity e : (Iterable<Entity>) agents) {
			f.accept(e);
		}
	}

	/**
	 * Render buckets are linked per bucket name before addTo indexes the entity's property keys.
	 */
	public final void add(Entity a) {
		agents.add(a);
		for (Entry e : (Iterable<Entry>) a.scene.layers.entries()) {
			if (!groupsByName.containsKey(e.key)) {
				groupsByName.put(e.key, new Array());
			}
			linkIndices((Array) e.value, (Array) groupsByName.get(e.key));
		}
		this.addTo(a);
	}

	/**
	 * Disposes every entity, then starts with a new Array instead of reusing the old one.
	 */
	@Override
	public final void dispose() {
		for (Entity e : (Iterable<Entity>) agents) {
			e.dispose();
		}
		this.agents = new Array();
		this.groupsByName.clear();
	}
}
