/*
 * Mutable holder for chapter, level, score and mode, which ShareListener reads for its message.
 */
package com.gardaro.games.mrl.menu;

import com.gardaro.games.mrl.models.GameMode;

public final class GameStats {
    public int chapter;
    public int level;
    public int lastIndex = -1;
    public int score;
    public GameMode mode;
}
