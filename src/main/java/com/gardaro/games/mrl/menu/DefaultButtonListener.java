/*
 * Handles the Def button: it restores the gravity scale of 0.5 through DebugPanel.applyDefaults,
 * whatever the text field holds.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class DefaultButtonListener extends ChangeListener {
    final DebugPanel owner;

    DefaultButtonListener(DebugPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        DebugPanel.applyDefaults();
    }
}
