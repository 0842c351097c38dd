/*
 * Forwards calls to a replaceable Scorer, a DefaultScorer unless the public field is set, and
 * keeps a ListenerGroup that addListener fills. The game-facing aliases reuse the same Scorer
 * calls: share registers its text as a pool, showLeaderboard unregisters, openUrl removes, rate
 * flushes, signIn resets, connect starts and isSignedIn reports isActive.
 */
package com.gardaro.scoring;

public final class ScoreManager {

	public Scorer scorer = new DefaultScorer();

	public ListenerGroup listeners = new ListenerGroup();

	public ScoreManager() {

	}

	public final void start() {
		scorer.start();
	}

	public final void addListener(ScoreListener l) {
		listeners.listeners.add(l);
	}

	public final void register(String pool) {
		scorer.register(pool);
	}

	public final void stop() {
		scorer.stop();
	}

	public final void unregister(String pool) {
		scorer.unregister(pool);
	}

	public final void reset() {
		scorer.reset();
	}

	public final void remove(String user) {
		scorer.remove(user);
	}

	public final void flush() {
		scorer.flush();
	}

	public final boolean isActive() {
		return scorer.isActive();
	}

	/*
	 * The Play Games jobs under the names the game calls them by (PlayGamesClient's bodies tell
	 * which Scorer method does which).
	 */

	public final void share(String text) {
		register(text);
	}

	public final void showLeaderboard(String leaderboardId) {
		unregister(leaderboardId);
	}

	public final void openUrl(String url) {
		remove(url);
	}

	public final void rate() {
		flush();
	}

	public final void signIn() {
		reset();
	}

	public final void connect() {
		start();
	}

	/**
	 * With DefaultScorer this becomes true after connect or signIn and false after stop.
	 */
	public final boolean isSignedIn() {
		return isActive();
	}
}
