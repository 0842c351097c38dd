/*
 * Handles the Home button: it dismisses the stats screen with false, which its VisibilityListener
 * receives before the stage is removed.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class HomeListener extends ChangeListener {
    final StatsScreen owner;

    HomeListener(StatsScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        this.owner.dismiss(false);
    }
}
