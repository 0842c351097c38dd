/*
 * ScoreListener that passes each of begin, pause, resume and end to every entry of listeners, in
 * the order they were added. ScoreManager.addListener fills that package-private array directly.
 */
package com.gardaro.scoring;

import com.badlogic.gdx.utils.Array;

public final class ListenerGroup
		implements
		ScoreListener {
	Array listeners = new Array();

	public ListenerGroup() {

	}

	@Override
	public final void begin() {
		for (ScoreListener l : (Iterable<ScoreListener>) listeners) {
			l.begin();
		}

	}

	@Override
	public final void pause() {
		for (ScoreListener l : (Iterable<ScoreListener>) listeners) {
			l.pause();
		}
	}

	@Override
	public final void resume() {
		for (ScoreListener l : (Iterable<ScoreListener>) listeners) {
			l.resume();
		}
	}

	@Override
	public final void end() {
		for (ScoreListener l : (Iterable<ScoreListener>) listeners) {
			l.end();
		}
	}

}
