/*
 * Plays the click sound and opens the default leaderboard through the platform services;
 * SettingsScreen attaches it to the ENDURANCE button.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.LeaderboardIds;

final class EnduranceListener extends ChangeListener {
    final SettingsScreen screen;

    EnduranceListener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }


    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        // Uses leaderboardDefault, unlike the chapter-numbered boards opened by the level-range
        // buttons.
        GameContext.services.showLeaderboard(LeaderboardIds.leaderboardDefault);
    }
}
