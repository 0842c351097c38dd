/*
 * Click handler that sends a MAIN_MENU message, with no parameters, over the event bus to the
 * screen manager, addressed by its simple class name, without a click sound.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.screens.ScreenManager;

final class MainMenuListener extends ChangeListener {
    final LevelMenu menu;

    MainMenuListener(LevelMenu menu) {
        this.menu = menu;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        GameContext.eventBus.send(ScreenManager.class.getSimpleName(), "MAIN_MENU", null);
    }
}
