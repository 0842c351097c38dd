package com.gardaro.games.mrl.status;

/**
 * The score, lives and level managers are made once, from the digits and markers of the level
 * shown then. A test about to build the game's own level drops those a level of another test left,
 * so that the level's loader makes them again from its own.
 */
public final class LevelHud {

    public static void forget() {
        ScoreManager.instance = null;
        LifeManager.instance = null;
        LevelProgress.instance = null;
    }
}
