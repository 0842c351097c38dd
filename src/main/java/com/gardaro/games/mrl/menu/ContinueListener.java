/*
 * Opens or closes the overlay held in the menu's background, depending on the menu's flags, and
 * plays the click sound on every click, even when neither branch runs.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.SaveManager;

final class ContinueListener extends ChangeListener {
    final LevelMenu menu;

    ContinueListener(LevelMenu menu) {
        this.menu = menu;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        // While chapters are shown, a click closes the overlay instead of opening it again.
        if (this.menu.chaptersShown) {
            this.menu.background.exitScreen();
        } else if (!this.menu.enduranceShown && !this.menu.background.active) {
            this.menu.background.active = true;
            GameContext.input.reset();
            GameContext.app.getScreen().addActor(this.menu.background);
            // The game under the overlay stands still until it closes (SettingsScreen.exitScreen)
            GameContext.clock.pause();
            // Home controls appear only when saving is enabled.
            this.menu.background.homeButton.setVisible(SaveManager.isSaveEnabled());
            this.menu.background.homeIcon.setVisible(SaveManager.isSaveEnabled());
            // Without a connection the panel offers to connect; otherwise it shows the leaderboards.
            if (!GameContext.scores.isActive()) {
                this.menu.background.showOnlineLeaderboards();
            } else {
                this.menu.background.showLevelSelect();
            }
            // Setting chaptersShown makes the next click take the closing branch above.
            LevelMenu.getInstance().chaptersShown = true;
            LevelMenu.getInstance().hideMenuButton();
        }

    }
}
