package com.gardaro.core;

/**
 * The size of the screen the game runs on, as the platform the launcher set gives it.
 */
public final class ScreenSize {

    public int width() {
        return GameContext.platform.getWidth();
    }

    public int height() {
        return GameContext.platform.getHeight();
    }

    public int getWidth() {
        return width();
    }

    public int getHeight() {
        return height();
    }
}
