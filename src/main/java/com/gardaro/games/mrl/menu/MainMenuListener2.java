/*
 * Settings-screen button handler that returns to the main menu. It plays the click sound, saves
 * the game, turns saving off, requests a transition to MAIN_MENU with no parameters, shows the
 * level menu's menu button, and finally exits the settings screen.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import com.gardaro.games.mrl.models.screens.ScreenState;

final class MainMenuListener2 extends ChangeListener {
    final SettingsScreen owner;

    MainMenuListener2(SettingsScreen settingsScreen) {
        owner = settingsScreen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        SaveManager.saveGame();
        // The game is saved before saving is disabled, so current progress is written before
        // further saves stop.
        SaveManager.disableSave();
        ScreenManager.instance.requestTransition(ScreenState.MAIN_MENU, null);
        LevelMenu.getInstance().showMenuButton();
        owner.exitScreen();
    }
}
