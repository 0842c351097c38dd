/*
 * Settings-screen tutorial button handler: it plays the click sound, requests a transition to the
 * TUTORIAL screen with a parameter map, then exits the settings screen.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.games.mrl.models.screens.LaserPlayerScreen;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import com.gardaro.games.mrl.models.screens.ScreenState;

final class TutorialListener extends ChangeListener {
    final SettingsScreen owner;

    TutorialListener(SettingsScreen settingsScreen) {
        owner = settingsScreen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        ObjectMap params = new ObjectMap();
        // The map holds LaserPlayerScreen.triggeredByPlayerKey with a null value; ObjectMap
        // accepts null values, so the key is present without a value.
        params.put(LaserPlayerScreen.triggeredByPlayerKey, null);
        ScreenManager.instance.requestTransition(ScreenState.TUTORIAL, params);
        owner.exitScreen();
    }
}
