package com.gardaro.registry;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Saves under a string key into an ObjectMap entry; merge yields an Array.
 */
public interface Saveable {
	public void save(String key, ObjectMap entry);

	public Array merge();

}
