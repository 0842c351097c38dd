/*
 * Extends the shared settings (name, zOrder, tint, scale) with a 2D offset vector that starts at
 * (0, 0).
 */
package com.gardaro.b.prefab;

import com.badlogic.gdx.math.Vector2;

public final class OffsetSettings extends ObjectSettings {
	public Vector2 offset = new Vector2();
}
