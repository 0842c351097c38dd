/*
 * Handles the Leaderboard button: it asks GameContext.services to show the leaderboard whose id
 * LeaderboardIds picks. The id comes from LevelProgress's current level and PuzzleLevel's game
 * mode, both read at click time.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.LeaderboardIds;
import com.gardaro.games.mrl.status.LevelProgress;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;

final class LeaderboardListener extends ChangeListener {
    final StatsScreen owner;

    LeaderboardListener(StatsScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        GameContext.services.showLeaderboard(LeaderboardIds.leaderboardFor(LevelProgress.getInstance().currentLevel, PuzzleLevel.getInstance().gameMode));
    }
}
