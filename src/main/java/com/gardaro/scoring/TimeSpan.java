package com.gardaro.scoring;

/**
 * The period a leaderboard query covers.
 */
public final class TimeSpan {
    public static final int DAILY = 0;
}
