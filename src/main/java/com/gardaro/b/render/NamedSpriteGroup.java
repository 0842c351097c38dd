package com.gardaro.b.render;

import com.badlogic.gdx.utils.ao;
import com.gardaro.core.Entity;

/**
 * A container for a choice between renderables. All renderables are added on construction. When drawing, the
 * entity's value under this group's key chooses which one is drawn.
 */
public final class NamedSpriteGroup extends Renderable {

	ao children;
	String name2;

	/**
	 * All children stay attached and reset together, but only one is drawn.
	 */
	public NamedSpriteGroup(String name, ao namedChildren) {
		this.name2 = name;
		this.children = namedChildren;
	}

	@Override
	public final void attach(Entity entity) {
		super.attach(entity);
		for (Renderable child : (Iterable<Renderable>) children.d()) {
			child.attach(entity);
		}
	}

	@Override
	protected final void draw() {
		// The entity's property under name2 must hold the key of a child in this group.
		String name = (String) sceneContext.properties.get(name2);
		((Renderable) children.a(name)).draw();
	}


	@Override
	public final void reset() {
		for (Renderable child : (Iterable<Renderable>) children.d()) {
			child.reset();
		}
	}
}
