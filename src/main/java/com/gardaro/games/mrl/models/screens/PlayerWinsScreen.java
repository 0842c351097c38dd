/*
 * Win screen built on PuzzleScreen. It plays the win sound on enter, and reset spawns every
 * PuzzleLevels pattern and restarts a four-second timer. Expiry of that timer lets PuzzleScreen
 * end play and show the score panel. onShown does nothing.
 */
package com.gardaro.games.mrl.models.screens;

import com.gardaro.agent.Timer;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.games.mrl.status.LevelProgress;

public final class PlayerWinsScreen extends PuzzleScreen {
    Timer timer3 = new Timer(4.0f);

    public PlayerWinsScreen(ScreenManager game) {
        super(game);

        SoundDefinition soundDefinition = new SoundDefinition();
        soundDefinition.name = SOUND_TAG;
        soundDefinition.soundNames.add("data/audio/effects/you_win.mp3");
        audioQueue.addDefinition(soundDefinition);
    }

    @Override
    protected final boolean isFinished() {
        return this.timer3.isExpired(false);
    }

    @Override
    protected final void onShown() {

    }

    @Override
    protected final void reset() {
        // Takes one less than currentLevel as the level for the leaderboard and stats, unlike
        // GameOverScreen, which uses currentLevel as is.
        level = LevelProgress.getInstance().currentLevel - 1;
        // Spawns the six fixed patterns in their array order.
        ScreenManager.loadPuzzles(PuzzleLevels.levels);
        this.timer3.reset();
    }
}
