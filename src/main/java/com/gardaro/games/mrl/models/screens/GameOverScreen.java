/*
 * Game-over screen built on PuzzleScreen. reset clears an occupancy grid, records the current
 * level and restarts a six-second timer. It then spawns one-block COR puzzles at random grid
 * cells, with each cell used at most once, and sends "Laser off". isFinished reports the timer
 * expiry to PuzzleScreen.update, and onShown, called from PuzzleScreen.exit, sends "Laser on" and
 * saves.
 */
package com.gardaro.games.mrl.models.screens;

import static com.gardaro.games.mrl.models.puzzles.BlockType.COR;

import com.badlogic.gdx.math.MathUtils;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Timer;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.games.mrl.behaviors.LaserGun;
import com.gardaro.games.mrl.status.LevelProgress;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;

public final class GameOverScreen extends PuzzleScreen {
    int timeLimit = 6;
    Timer timer2 = new Timer(timeLimit);
    Puzzle puzzle = new Puzzle();
    /**
     * Occupancy marks, gridCount columns by rowCount rows. A cell set to 1 is skipped, so no cell
     * gets two spawns in one reset.
     */
    int[][] grid = new int[LayoutConstants.gridCount][];
    GameOverPanel panel;

    public GameOverScreen(ScreenManager game) {
        super(game);
        for (int i = 0; i < LayoutConstants.gridCount; i++) {
            this.grid[i] = new int[LayoutConstants.rowCount];
        }

        // Single-cell pattern with wall string "0000", reused for every spawn in reset.
        puzzle.blocks = new BlockType[][]{
                {COR},
        };
        puzzle.blockWalls = new String[][]{
                {"0000"},
        };
        panel = new GameOverPanel();

        SoundDefinition soundDefinition = new SoundDefinition();
        soundDefinition.name = SOUND_TAG;
        soundDefinition.soundNames.add("data/audio/effects/game_over.mp3");
        audioQueue.addDefinition(soundDefinition);
    }

    @Override
    protected final boolean isFinished() {
        return this.timer2.isExpired(false);
    }

    @Override
    protected final void onShown() {
        // Runs from PuzzleScreen.exit after its save; turns back on the laser that reset turned
        // off.
        GameContext.messages.send(LaserGun.INPUT_TAG, "Laser on", null);
        SaveManager.save();
    }

    @Override
    protected final void reset() {
        int xx;
        for (xx = 0; xx < LayoutConstants.gridCount; ++xx) {
            for (int yy = 0; yy < LayoutConstants.rowCount; ++yy) {
                this.grid[xx][yy] = 0;
            }
        }

        // Level used by PuzzleScreen for the leaderboard id and the stats panel.
        level = LevelProgress.getInstance().currentLevel;
        this.timer2.reset();

        // Makes 70 attempts. row is drawn from -(rowCount-2) to 0 and negated to index the grid,
        // so only rows 0..rowCount-2 are marked; for example, rowCount 10 gives rows -8..0 and
        // indices 8..0. Cells already taken are skipped, so fewer than 70 patterns may spawn.
        for (int i = 0; i < 70; ++i) {
            xx = MathUtils.random(0, LayoutConstants.gridCount - 1);
            int row = MathUtils.random(-LayoutConstants.rowCount + 2, 0);
            if (this.grid[xx][-row] == 0) {
                this.grid[xx][-row] = 1;
                PuzzleLevel.getInstance().spawnPattern(this.puzzle, xx, row);
            }
        }

        GameContext.messages.send(LaserGun.INPUT_TAG, "Laser off", null);
    }
}
