package com.gardaro.b.render;

import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.Entity;

/**
 * A container for a choice between renderables. All renderables are added on construction. When drawing, the
 * entity's value under this group's key chooses which one is drawn.
 */
public final class NamedSpriteGroup extends Renderable {

	ObjectMap children;
	String name2;

	/**
	 * All children stay attached and reset together, but only one is drawn.
	 */
	public NamedSpriteGroup(String name, ObjectMap namedChildren) {
		this.name2 = name;
		this.children = namedChildren;
	}

	@Override
	public final void attach(Entity entity) {
		super.attach(entity);
		for (Renderable child : (Iterable<Renderable>) children.values()) {
			child.attach(entity);
		}
	}

	@Override
	public final void draw() {
		// The entity's property under name2 must hold the key of a child in this group.
		String name = (String) sceneContext.properties.get(name2);
		((Renderable) children.get(name)).update();
	}


	@Override
	public final void dispose() {
		super.dispose();
		for (Renderable child : (Iterable<Renderable>) children.values()) {
			child.dispose();
		}
	}

	@Override
	public final void reset() {
		for (Renderable child : (Iterable<Renderable>) children.values()) {
			child.reset();
		}
	}
}
