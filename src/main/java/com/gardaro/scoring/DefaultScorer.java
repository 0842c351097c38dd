/*
 * Scorer that keeps only an active flag: start and reset set it, stop clears it, and isActive
 * reports it. setup calls the callback at once, on the calling thread, with success true and a
 * SCORE of "0"; every other method does nothing.
 */
package com.gardaro.scoring;

import com.badlogic.gdx.utils.ObjectMap;

public final class DefaultScorer implements Scorer {
	boolean active = false;


	public DefaultScorer() {
	}

	@Override
	public final void register(String pool) {

	}

	@Override
	public final void unregister(String pool) {

	}

	@Override
	public final void setValue(String user, int value) {

	}

	@Override
	public final void setup(String user, int value, int rank, ScoreCallback callback) {
		ObjectMap result = new ObjectMap();
		result.put("SCORE", "0");
		callback.onResult(true, result);
	}

	@Override
	public final void remove(String user) {
	}

	@Override
	public final void reset() {
		active = true;
	}

	@Override
	public final void flush() {
	}

	@Override
	public final void stop() {
		active = false;
	}

	@Override
	public final void start() {
		active = true;
	}

	@Override
	public final void addListener(ListenerGroup listener) {

	}

	@Override
	public final boolean isActive() {
		return active;
	}
}
