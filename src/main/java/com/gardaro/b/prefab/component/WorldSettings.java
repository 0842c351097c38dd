package com.gardaro.b.prefab.component;

import com.badlogic.gdx.math.aj;
import com.badlogic.gdx.utils.ao;

public final class WorldSettings {

	/**
	 * Static, so every WorldSettings shares this one gravity value.
	 */
	public static aj gravity = new aj(-10f, 0);
	public ao bodyDefaults = new ao();

}
