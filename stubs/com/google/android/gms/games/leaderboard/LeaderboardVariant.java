package com.google.android.gms.games.leaderboard;

/**
 * Stand-in for Google Play Games' LeaderboardVariant: the time span and collection constants.
 */
public final class LeaderboardVariant {

    public static final int TIME_SPAN_DAILY = 0;

    public static final int COLLECTION_SOCIAL = 1;
}
