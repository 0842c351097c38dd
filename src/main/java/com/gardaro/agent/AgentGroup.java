package com.gardaro.agent;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.utils.aq;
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
	public ao groupsByName = new ao();
	private a_2 agents = new a_2();

	public AgentGroup() {

	}

	/**
	 * The inner loop runs zOrder - b + 1 times, with b read once at the start. For example, b=2
	 * and zOrder=4 add three new a_2; nothing is added when b already exceeds zOrder.
	 */
	public static void linkIndices(a_2 b, a_2 indices) {
		for (RenderBucket t : (Iterable<RenderBucket>) b) {
			for (int i = indices.b; i <= t.zOrder; i++) {
				indices.a((Object) new a_2());
			}
			((a_2) indices.a(t.zOrder)).a(t);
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
				for (aq entry : (Iterable<aq>) e.renderData.buckets
						.c()) {
					a_2 buckets = (a_2) entry.b;
					a_2 groups = (a_2) this.groupsByName
							.a(entry.a);
					if (buckets != null) {
						for (RenderBucket b : (Iterable<RenderBucket>) buckets) {
							((a_2) groups.a(b.zOrder)).c(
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
		agents.a(a);
		for (aq e : (Iterable<aq>) a.renderData.buckets.c()) {
			if (!groupsByName.c(e.a)) {
				groupsByName.a(e.a, new a_2());
			}
			linkIndices((a_2) e.b, (a_2) groupsByName.a(e.a));
		}
		this.addTo(a);
	}

	/**
	 * Disposes every entity, then starts with a new a_2 instead of reusing the old one.
	 */
	@Override
	public final void dispose() {
		for (Entity e : (Iterable<Entity>) agents) {
			e.dispose();
		}
		this.agents = new a_2();
		this.groupsByName.a();
	}
}
