/*
 * On each change event from its actor, sends a pressed message to UltimateButtonGroup with a null
 * payload; LevelMenu attaches it to nullButton.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;

final class PressLogListener extends ChangeListener {
	final LevelMenu menu ;

	PressLogListener(LevelMenu levelMenu) {
		super();
		menu=levelMenu;
	}

	@Override
	public final void changed(ChangeEvent event, Actor actor) {
		GameContext.events.send("UltimateButtonGroup", "pressed", null);
	}
}
