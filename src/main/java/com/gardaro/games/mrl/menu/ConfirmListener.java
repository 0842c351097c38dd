/*
 * Settings-screen button handler that plays the click sound and then asks the platform services to
 * show the leaderboard named by LeaderboardIds.leaderboardChapter1; it does not call exitScreen.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.LeaderboardIds;

final class ConfirmListener extends ChangeListener {
    final SettingsScreen owner;

    ConfirmListener(SettingsScreen settingsScreen) {
        owner = settingsScreen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        GameContext.services.showLeaderboard(LeaderboardIds.leaderboardChapter1);
    }
}
