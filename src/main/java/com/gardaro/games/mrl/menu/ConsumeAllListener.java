package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

// Marks every event reaching the stage root as handled.
final class ConsumeAllListener implements EventListener {
    final AboutScreen screen;

    ConsumeAllListener(AboutScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean handle(Event event) {
        // Returns true for every event type, touch and keyboard alike.
        return true;
    }
}
