package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.leaderboard.Leaderboards;

/**
 * Stand-in for Google Play Games' Games entry point: the API and scope a client is built with, and
 * the leaderboards, which here are kept in memory.
 */
public final class Games {

    public static final Api API = new Api();

    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");

    public static final Leaderboards Leaderboards = new Leaderboards();
}
