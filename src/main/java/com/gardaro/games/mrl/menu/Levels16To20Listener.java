/*
 * Plays the click sound and opens the chapter 4 leaderboard; SettingsScreen attaches it to the
 * 16-20 button.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.LeaderboardIds;

final class Levels16To20Listener extends ChangeListener {
    final SettingsScreen screen;

    Levels16To20Listener(SettingsScreen settingsScreen) {
        this.screen = settingsScreen;
    }


    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        ButtonClickSound.getInstance().playButtonSound();
        // Follows the same range-to-chapter pattern: levels 16-20 map to leaderboardChapter4.
        GameContext.services.showLeaderboard(LeaderboardIds.leaderboardChapter4);
    }
}
