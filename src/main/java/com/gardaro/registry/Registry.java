/*
 * Holds an object map and two sets, updates and package-private removals, with no behaviour.
 */
package com.gardaro.registry;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;

public final class Registry {
	public ObjectMap objects = new ObjectMap();
	public ObjectSet updates = new ObjectSet();
	ObjectSet removals = new ObjectSet();

	public Registry() {

	}

}
