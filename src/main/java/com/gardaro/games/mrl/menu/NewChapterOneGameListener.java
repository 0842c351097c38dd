/*
 * Starts a new chapter game by posting a NEW_GAME message to the screen manager over the event
 * bus, carrying a map keyed by NewGameScreen's game-mode and chapter keys.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.screens.NewGameScreen;
import com.gardaro.games.mrl.models.screens.ScreenManager;

final class NewChapterOneGameListener extends ChangeListener {
    final LevelMenu menu;

    NewChapterOneGameListener(LevelMenu menu) {
        this.menu = menu;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        ObjectMap params = new ObjectMap();
        params.put(NewGameScreen.gameModeKey, GameMode.CHAPTER);
        // Chapter number is 1 here; the chapter-two listener differs only in this value.
        params.put(NewGameScreen.chapterKey, 1);
        GameContext.eventBus.send(ScreenManager.class.getSimpleName(), "NEW_GAME", params);
    }
}
