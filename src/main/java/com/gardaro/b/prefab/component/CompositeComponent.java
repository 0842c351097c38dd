/*
 * Groups child components and passes each call on to them in the order they were added: update,
 * handle and setOwner reach every child. copy builds a new composite holding a copy of each child;
 * the copy's own owner starts null until setOwner is called on it.
 */
package com.gardaro.b.prefab.component;

import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Entity;
import com.gardaro.b.prefab.PrefabModel;

public final class CompositeComponent extends ComponentBase {
	Array children = new Array();

	@Override
	public final void update() {
		for (ComponentBase child : (Iterable<ComponentBase>) this.children) {
			child.update();
		}
	}

	@Override
	public final void setOwner(Entity owner) {
		super.setOwner(owner);
		for (ComponentBase child : (Iterable<ComponentBase>) this.children) {
			child.setOwner(owner);
		}
	}

	/**
	 * A child added after setOwner has no owner until setOwner is called again.
	 */
	public final void add(ComponentBase child) {
		this.children.add(child);
	}

	@Override
	public final void handle(PrefabModel message) {
		for (ComponentBase child : (Iterable<ComponentBase>) this.children) {
			child.handle(message);
		}
	}

	@Override
	public final Object copy() {
		CompositeComponent copy = new CompositeComponent();
		for (ComponentBase child : (Iterable<ComponentBase>) this.children) {
			copy.add((ComponentBase) child.copy());
		}
		return copy;
	}
}
