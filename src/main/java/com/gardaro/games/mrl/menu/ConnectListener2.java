/*
 * Handles the Connect button for StatsScreen: it saves the play relationship as IN through
 * SaveManager and then asks GameContext.services to connect, so the preference is stored before
 * the connect call runs.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.PlayRelationship;
import com.gardaro.games.mrl.models.SaveManager;

final class ConnectListener2 extends ChangeListener {
    final StatsScreen owner;

    ConnectListener2(StatsScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        SaveManager.setPlayRelationship(PlayRelationship.IN);
        GameContext.services.connect();
    }
}
