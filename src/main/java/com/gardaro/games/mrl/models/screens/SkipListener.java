package com.gardaro.games.mrl.models.screens;

import com.badlogic.gdx.scenes.scene2d.b_2;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.SaveManager;

final class SkipListener extends com.badlogic.gdx.scenes.scene2d.b.f {
    final TutorialScreen screen;

    SkipListener(TutorialScreen screen){
        this.screen = screen;
    }

    @Override
    public final void changed(com.badlogic.gdx.scenes.scene2d.b.g event, b_2 actor) {
        SaveManager.completeTutorial();
        SaveManager.save();
        GameContext.messages.send(ScreenManager.NAME, "MAIN_MENU", null);
    }
}
