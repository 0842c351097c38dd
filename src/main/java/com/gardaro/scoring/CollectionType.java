package com.gardaro.scoring;

/**
 * Which players' scores a leaderboard query covers.
 */
public final class CollectionType {
    public static final int SOCIAL = 1;
}
