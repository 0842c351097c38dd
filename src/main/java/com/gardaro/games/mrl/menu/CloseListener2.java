/*
 * Closes the about screen: any change event on the listened actor removes that screen from the
 * current app screen.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;

final class CloseListener2 extends ChangeListener {
	final AboutScreen screen;
	CloseListener2(AboutScreen screen) {
		this.screen = screen;
	}
	@Override
	public void changed(ChangeListener.ChangeEvent event, Actor actor) {
		
		// Removes the AboutScreen held since construction, not the actor that fired the event.
		GameContext.app.getScreen().removeActor(screen);

	}
}
