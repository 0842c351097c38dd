/*
 * Keeps LifeManager's enabled flag the inverse of the debug god checkbox: checking the box turns
 * LifeManager off, and unchecking it turns it back on.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.games.mrl.status.LifeManager;

final class GodModeListener extends ChangeListener {
    final DebugPanel owner;

    GodModeListener(DebugPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        LifeManager.getInstance().enabled = !this.owner.godBox.isChecked();
    }
}
