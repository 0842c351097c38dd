/*
 * Keys for ScreenManager's screens map, one registered screen each.
 */
package com.gardaro.games.mrl.models.screens;

public enum ScreenState {
    GAME_OVER,
    MAIN_MENU,
    NEW_GAME,
    RESUME_GAME,
    CHAPTER_MENU,
    PLAYER_WINS,
    TUTORIAL
}
