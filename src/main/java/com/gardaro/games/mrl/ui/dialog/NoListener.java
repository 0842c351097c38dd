/*
 * Answers NO for a ConfirmDialog: on change it plays the click sound, reports the answer, marks
 * the dialog hidden and removes it from the current screen.
 */
package com.gardaro.games.mrl.ui.dialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.menu.ButtonClickSound;

final class NoListener extends ChangeListener {
	final ConfirmDialog dialog;
	NoListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void changed(ChangeListener.ChangeEvent event, Actor actor) {
		ButtonClickSound.getInstance().playButtonSound();
		// The callback runs before showing is cleared and the dialog is removed, so during the
		// callback the dialog still counts as showing and is still on screen.
		dialog.callback.onResult(Answer.NO);
		dialog.showing = false;
		GameContext.app.getScreen().removeActor(dialog);

	}
}
