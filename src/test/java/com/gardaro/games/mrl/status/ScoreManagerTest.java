package com.gardaro.games.mrl.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.gardaro.GlThread;
import com.gardaro.core.TimeManager;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.models.KeptProgress;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.GameInPlay;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.Puzzle2;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The score of a game in play, as its puzzles' cores are destroyed.
 */
public class ScoreManagerTest {

    @BeforeClass
    public static void game() throws Exception {
        GameInPlay.start();
    }

    static GravityBehavior block(Puzzle2 puzzle, String key) {
        return (GravityBehavior) puzzle.blocks.get(key);
    }

    @Test
    public void aCoreScoresItsBaseTimesThePuzzlesMultiplierAndTheBounceBonus() throws Exception {
        GlThread.call(() -> {
            KeptProgress kept = new KeptProgress().clear();
            ScoreManager scores = ScoreManager.getInstance();
            scores.reset();
            Puzzle puzzle = new Puzzle();
            puzzle.blocks = new BlockType[][]{{BlockType.COR, BlockType.MMM, BlockType.MMM, BlockType.COR}};
            puzzle.blockWalls = new String[][]{{"0000", "0000", "0000", "0000"}};
            Puzzle2 spawned = PuzzleLevel.getInstance().spawnPattern(puzzle, 1, 0);

            // No multiplier yet, no bounce: the base
            spawned.onCoreDestroyed(block(spawned, "00").world, 50, 0);
            assertEquals(50, scores.score);
            // Its label fades out and goes back to the pool, for the next core of that style
            Actor label = scores.textDrawer.processor.getActors().peek();
            for (int i = 0; i < 200; i++) {
                TimeManager.advance(1 / 60f);
            }
            scores.textDrawer.processor.act(0);
            assertFalse(scores.textDrawer.processor.getActors().contains(label, true));
            // Two multipliers destroyed (x4), a beam bounced once (x2)
            spawned.onBlockDestroyed(block(spawned, "10").world);
            spawned.onBlockDestroyed(block(spawned, "20").world);
            spawned.onCoreDestroyed(block(spawned, "30").world, 50, 1);
            assertEquals(50 + 4 * 50 * 2, scores.score);
            assertSame(label, scores.textDrawer.processor.getActors().peek());
            // The last score and the best are kept for the home screen
            assertEquals(450, SaveManager.getLevel());
            assertEquals(450, SaveManager.getHighScore());

            // Out of play (the end-of-round screens) cores score nothing
            scores.enabled = false;
            Puzzle2 after = PuzzleLevel.getInstance().spawnPattern(puzzle, 1, 0);
            after.onCoreDestroyed(block(after, "00").world, 50, 0);
            assertEquals(450, scores.score);
            scores.enabled = true;
            // A score longer than the HUD has digits for still draws
            scores.setScore(123456789);

            GameInPlay.clearBoard();
            scores.reset();
            kept.restore();
            return null;
        });
    }
}
