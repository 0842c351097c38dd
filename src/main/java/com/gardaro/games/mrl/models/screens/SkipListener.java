/*
 * Handles the tutorial's skip button: it marks the tutorial completed, saves so that the flag is
 * stored, then asks ScreenManager to show the main menu.
 */
package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.SaveManager;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener.ChangeEvent;

final class SkipListener extends ChangeListener {
    final TutorialScreen screen;

    SkipListener(TutorialScreen screen){
        this.screen = screen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        // Completion must come before save, or the save would not include it.
        SaveManager.completeTutorial();
        SaveManager.save();
        GameContext.messages.send(ScreenManager.NAME, "MAIN_MENU", null);
    }
}
