package com.gardaro.registry;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Gets, through save, the events sent under the keys that getSnapshot gives.
 */
public interface Saveable {
	public void save(String key, ObjectMap entry);

	public Array getSnapshot();

}
