/*
 * Settings-screen button handler: on a change event it plays the button click sound, then asks the
 * owning SettingsScreen to exit.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class CloseListener extends ChangeListener {
    final SettingsScreen owner;

    CloseListener(SettingsScreen settingsScreen) {
        owner = settingsScreen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        owner.exitScreen();
    }
}
