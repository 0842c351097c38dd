/*
 * Picks a leaderboard ID from a level number and game mode: chapter mode uses bands of five
 * levels, and every other mode uses the default ID.
 */
package com.gardaro.games.mrl;

import com.gardaro.games.mrl.models.GameMode;

public final class LeaderboardIds {

	public static String leaderboardDefault = "YOUR_LEADERBOARD_ID_DEFAULT";
	public static String leaderboardChapter1 = "YOUR_LEADERBOARD_ID_CHAPTER_1";
	public static String leaderboardChapter2 = "YOUR_LEADERBOARD_ID_CHAPTER_2";
	public static String leaderboardChapter3 = "YOUR_LEADERBOARD_ID_CHAPTER_3";
	public static String leaderboardChapter4 = "YOUR_LEADERBOARD_ID_CHAPTER_4";

	/**
	 * mode must not be null. In CHAPTER mode, level 7 fails the first test (7 > 5) and passes the
	 * second (7 <= 10), giving chapter 2. Levels of 0 or below give chapter 1, and levels above 20
	 * fall through to the empty string.
	 */
	public static String leaderboardFor(int level, GameMode mode) {
		if (mode.equals(GameMode.CHAPTER)) {
			if (level <= 5) {
				return leaderboardChapter1;
			}
			if (level <= 10) {
				return leaderboardChapter2;
			}
			if (level <= 15) {
				return leaderboardChapter3;
			}
			if (level <= 20) {
				return leaderboardChapter4;
			}
		} else {
			return leaderboardDefault;
		}
		return "";
	}
}
