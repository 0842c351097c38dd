/*
 * Static physics timing values: a step of 1/25 = 0.04 s and a maximum frame time of 0.1 s.
 */
package com.gardaro.games.mrl;

public final class PhysicsTuning {
	public static float timeStep = (1f / 25f);
	public static float maxFrameTime = 0.1f;
}
