package com.gardaro.b.prefab;

import com.badlogic.gdx.math.aj;

/**
 * Each instance builds its own offset, so instances never share one.
 */
public final class OffsetSettings extends ObjectSettings {
	public aj offset = new aj();
}
