/*
 * Back-button handler that reads the menu's display flags to hide or show the unlock dialog,
 * playing the click sound only when it acts.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class BackListener extends ChangeListener {
    final LevelMenu menu;

    BackListener(LevelMenu menu) {
        this.menu = menu;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        // With chapters shown and endurance not, a click does nothing.
        if (this.menu.enduranceShown) {
            ButtonClickSound.getInstance().playButtonSound();
            UnlockDialog.getInstance().hide();
        } else if (!this.menu.chaptersShown) {
            ButtonClickSound.getInstance().playButtonSound();
            UnlockDialog.getInstance().show(DisplayMode.SECOND, null);
        }

    }
}
