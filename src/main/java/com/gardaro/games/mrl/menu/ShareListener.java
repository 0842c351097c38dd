/*
 * Serves both the rate and the share button of StatsScreen and chooses by SaveManager.isRated at
 * click time. Before rating, it marks the game rated and calls rate(); after that, it shares the
 * current score, with one message for endurance mode and another for all other modes.
 */
package com.gardaro.games.mrl.menu;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.SaveManager;

final class ShareListener extends ChangeListener {
    final StatsScreen owner;

    ShareListener(StatsScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void changed(ChangeListener.ChangeEvent event, Actor actor) {
        StatsScreen screen = this.owner;
        if (SaveManager.isRated()) {
            if (screen.stats.mode.equals(GameMode.ENDURANCE)) {
                GameContext.services.share("Boosh! Just scored " + screen.stats.score + " on Endurance mode in #BEAM. https://example-studio.example/beam");
            } else {
                // Chapters are grouped in fives: chapter 12 gives "11-15", chapter 20 gives
                // "16-20", and any chapter above 20 leaves the range empty.
                GameContext.services.share("Bam! Just scored " + screen.stats.score + " on Chapter " + (screen.stats.chapter <= 5 ? "1-5" : (screen.stats.chapter <= 10 ? "6-10" : (screen.stats.chapter <= 15 ? "11-15" : (screen.stats.chapter <= 20 ? "16-20" : "")))) + " in #BEAM. https://example-studio.example/beam");
            }
        } else {
            // The game is marked rated before rate() runs, so the next click takes the sharing
            // branch.
            SaveManager.setRated();
            GameContext.services.rate();
        }

    }
}
