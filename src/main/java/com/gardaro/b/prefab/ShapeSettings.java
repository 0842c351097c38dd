/*
 * Adds polygon vertices, a layer of 1 and a friction of 0 to the shared settings.
 */
package com.gardaro.b.prefab;

public final class ShapeSettings extends ObjectSettings {
	public float[] vertices;
	public int layer = 1;
	public float friction = 0f;
}
