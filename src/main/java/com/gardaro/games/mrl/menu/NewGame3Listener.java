/*
 * Starts a chapter game on each change event: it fills a map with game mode CHAPTER and chapter
 * number 3, then sends it as a NEW_GAME message addressed by ScreenManager's simple class name.
 * LevelMenu attaches it to the 11-15 button.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.screens.NewGameScreen;
import com.gardaro.games.mrl.models.screens.ScreenManager;

final class NewGame3Listener extends ChangeListener {
	final LevelMenu menu ;

	NewGame3Listener(LevelMenu levelMenu) {
		super();
		menu=levelMenu;
	}

	@Override
	public final void changed(ChangeEvent event, Actor button) {
		ObjectMap data = new ObjectMap();
		data.put(NewGameScreen.gameModeKey, GameMode.CHAPTER);
		data.put(NewGameScreen.chapterKey, Integer.valueOf(3));
		GameContext.events.send(ScreenManager.class
				.getSimpleName(), "NEW_GAME", data);
	}
}
