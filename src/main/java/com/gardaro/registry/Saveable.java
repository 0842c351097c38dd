package com.gardaro.registry;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ao;

/**
 * Saves under a string key into an ao entry; merge yields an a_2.
 */
public interface Saveable {
	public void save(String key, ao entry);

	public a_2 merge();

}
