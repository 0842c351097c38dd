/*
 * Callback that StatsScreen.dismiss invokes with true for Retry and false for Home.
 */
package com.gardaro.games.mrl.menu;

public interface VisibilityListener {
    void setVisible(boolean visible);
}
