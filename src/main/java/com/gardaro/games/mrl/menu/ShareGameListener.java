package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;

final class ShareGameListener extends ChangeListener {
    final SettingsScreen owner;

    ShareGameListener(SettingsScreen settingsScreen) {
        owner = settingsScreen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        AboutScreen helper = owner.helper;
        // Shows the AboutScreen helper over the current screen. The settings screen itself is not
        // closed.
        GameContext.app.getScreen().addActor(helper);
    }
}
