/*
 * Handles the connect button: plays the click sound, asks the platform services to connect, then
 * records the IN play relationship.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.PlayRelationship;
import com.gardaro.games.mrl.models.SaveManager;

final class ConnectListener extends ChangeListener {
    final SettingsScreen screen;

    ConnectListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }


    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();


        GameContext.services.connect();
        // Stored right after the connect request without checking any result, and saved at once so
        // it persists.
        SaveManager.setPlayRelationship(PlayRelationship.IN);
        SaveManager.save();
    }
}
