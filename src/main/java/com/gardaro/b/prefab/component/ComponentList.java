package com.gardaro.b.prefab.component;

/**
 * Plain holder for a collection; it starts empty.
 */
public final class ComponentList {
	public com.badlogic.gdx.utils.a_2 items = new com.badlogic.gdx.utils.a_2();
}
