/*
 * Click handler that sends a CHAPTER message, with no parameters, over the event bus to the screen
 * manager, addressed by its simple class name; it plays no click sound.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.screens.ScreenManager;

final class ChapterListener extends ChangeListener {
    final LevelMenu menu;

    ChapterListener(LevelMenu menu) {
        this.menu = menu;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        GameContext.eventBus.send(ScreenManager.class.getSimpleName(), "CHAPTER", null);
    }
}
