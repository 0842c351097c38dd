/*
 * Declares the scoring operations ScoreManager forwards to; setup reports its outcome through a
 * ScoreCallback, and addListener takes a whole ListenerGroup.
 */
package com.gardaro.scoring;

public interface Scorer {

	public void register(String pool);

	public void unregister(String pool);

	public void setValue(String user, int value);

	public void setup(String user, int value, int rank, ScoreCallback callback);

	public void remove(String user);

	public void reset();

	public void flush();

	public void stop();

	public void start();

	public void addListener(ListenerGroup listener);

	public boolean isActive();
}
