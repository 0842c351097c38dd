/*
 * Holds an untyped libGDX Array of items that is empty at creation.
 */
package com.gardaro.b.prefab.component;

import com.badlogic.gdx.utils.Array;

public final class ComponentList {
	public Array items = new Array();
}
