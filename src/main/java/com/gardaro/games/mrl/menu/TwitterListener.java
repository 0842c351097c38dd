/*
 * Opens a fixed external web page through the game's platform services whenever the listened
 * button changes; the stored screen is not used by changed.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;

final class TwitterListener extends ChangeListener {
	final AboutScreen screen;
	TwitterListener(AboutScreen screen) {
		this.screen = screen;
	}
	@Override
	public void changed(ChangeListener.ChangeEvent event, Actor actor) {
		
		// Ignores the event and the actor; every change opens the same address.
		GameContext.services.openUrl("https://twitter.com/example_studio");

	}
}
