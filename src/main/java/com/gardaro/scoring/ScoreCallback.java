/*
 * Passed to Scorer.setup; receives a success flag and a result map.
 */
package com.gardaro.scoring;

import com.badlogic.gdx.utils.ObjectMap;

public interface ScoreCallback {
	public void onResult(boolean success, ObjectMap result);
}
