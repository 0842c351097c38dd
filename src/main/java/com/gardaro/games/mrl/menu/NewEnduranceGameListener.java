/*
 * Starts a new endurance game by posting a NEW_GAME message to the screen manager over the event
 * bus, with a map keyed by NewGameScreen's game-mode key.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.screens.NewGameScreen;
import com.gardaro.games.mrl.models.screens.ScreenManager;

final class NewEnduranceGameListener extends ChangeListener {
    final LevelMenu menu;

    NewEnduranceGameListener(LevelMenu menu) {
        this.menu = menu;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        ObjectMap params = new ObjectMap();
        params.put(NewGameScreen.gameModeKey, GameMode.ENDURANCE);
        // Unlike the chapter listeners, no chapter key is put, so only the mode travels with the
        // message.
        GameContext.eventBus.send(ScreenManager.class.getSimpleName(), "NEW_GAME", params);
    }
}
