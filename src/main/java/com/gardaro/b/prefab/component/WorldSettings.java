/*
 * Holds a static gravity of (0, -10) that every instance shares, plus a per-instance map of body
 * defaults.
 */
package com.gardaro.b.prefab.component;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectMap;

public final class WorldSettings {

	public static Vector2 gravity = new Vector2(0, -10f);
	public ObjectMap bodyDefaults = new ObjectMap();

}
