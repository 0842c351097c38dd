/*
 * Four callbacks for beginning, pausing, resuming and ending, which ListenerGroup fans out.
 */
package com.gardaro.scoring;

public interface ScoreListener {
	public void begin();

	public void pause();

	public void resume();

	public void end();
}
