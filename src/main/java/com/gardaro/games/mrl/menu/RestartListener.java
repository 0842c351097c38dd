/*
 * Handles the Retry button: it dismisses the stats screen with true, which goes to its
 * VisibilityListener before the stage is removed.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class RestartListener extends ChangeListener {
    final StatsScreen owner;

    RestartListener(StatsScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        this.owner.dismiss(true);
    }
}
