/*
 * Settings-screen rate handler: it records in SaveManager that the game has been rated, then opens
 * the platform rating flow. It plays no click sound and leaves the screen open.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.SaveManager;

final class ReviewListener extends ChangeListener {
    final SettingsScreen owner;

    ReviewListener(SettingsScreen settingsScreen) {
        owner = settingsScreen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        SaveManager.setRated();
        GameContext.services.rate();
    }
}
