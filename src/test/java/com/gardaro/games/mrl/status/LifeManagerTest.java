/*
 * Plays a game in play through lost and regained lives, checking both the life manager's count and
 * the middle-mirror entities it stacks. Puzzles are sent straight to the baseline after the game
 * clock passes the 3 s hold-off. For the game-over case a recording Saveable is registered in
 * place of the screen manager and swapped back in a finally block. The test ends by clearing the
 * board and restarting with one life for later tests.
 */
package com.gardaro.games.mrl.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.GlThread;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.core.TimeManager;
import com.gardaro.games.mrl.PhysicsTuning;
import com.gardaro.games.mrl.behaviors.DiamondBlock;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.GameInPlay;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import com.gardaro.registry.Saveable;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Lives in a game in play: a puzzle reaching the bottom costs one, a diamond brings one back.
 */
public class LifeManagerTest {

    @BeforeClass
    public static void game() throws Exception {
        GameInPlay.start();
    }

    /**
     * Counts middle mirrors still in the world and on the stack, so it can be compared with
     * stackCount.
     */
    static int stacked() {
        int count = 0;
        for (Entity life : (Iterable<Entity>) GameContext.entities.getGroup("middleMirror")) {
            if (!life.removed && LifeManager.isOnStack(life)) {
                count++;
            }
        }
        return count;
    }

    /** A puzzle of the level falls to the bottom strip, after the 3 s the last hit holds off. */
    static void puzzleReachesTheBottom() {
        // Advances the clock 3.1 s past now, one physics step at a time; a puzzle reaching the
        // bottom sooner after the last costs no life.
        double until = TimeManager.getElapsed() + 3.1;
        while (TimeManager.getElapsed() < until) {
            TimeManager.advance(PhysicsTuning.timeStep);
        }
        PuzzleLevel.getInstance().spawnPattern(puzzleOf(BlockType.COR), 3, 0).reachBaseline();
        GameContext.context.world.runFrame();
    }

    static class Screens implements Saveable {
        final List<String> got = new ArrayList<>();

        /**
         * Records only the key of each save it is handed; getSnapshot lists ScreenManager.NAME,
         * the name it stands under while registered in the screen manager's place.
         */
        public void save(String key, ObjectMap entry) {
            got.add(key);
        }

        public Array getSnapshot() {
            Array keys = new Array();
            keys.add(ScreenManager.NAME);
            return keys;
        }
    }

    @Test
    public void aPuzzleAtTheBottomCostsALifeAndADiamondGivesOneBack() throws Exception {
        Screens screens = new Screens();
        GlThread.call(() -> {
            LifeManager lives = LifeManager.getInstance();
            // Two lives; a frame runs so that both mirrors are stacked before counting.
            lives.restart(2);
            GameContext.context.world.runFrame();
            assertEquals(2, lives.stackCount);
            assertEquals(2, stacked());

            puzzleReachesTheBottom();
            assertEquals(1, lives.stackCount);
            assertEquals(1, stacked());
            // A second puzzle right after the first costs nothing
            PuzzleLevel.getInstance().spawnPattern(puzzleOf(BlockType.HRD), 1, 0).reachBaseline();
            assertEquals(1, lives.stackCount);

            puzzleReachesTheBottom();
            assertEquals(0, lives.stackCount);
            assertEquals(0, stacked());

            // With none stacked, the middle mirror in play is lost; with none at all, the game is over
            Entity inPlay = lives.createLife(LayoutConstants.originX + LayoutConstants.boardSize / 2, LayoutConstants.originY + 20);
            assertFalse(LifeManager.isOnStack(inPlay));
            GameContext.messages.unregister(ScreenManager.instance);
            GameContext.messages.register(screens);
            try {
                // The first loss with nothing stacked removes the mirror in play with no screen
                // change; the next, with no mirror left, sends GAME_OVER.
                puzzleReachesTheBottom();
                assertTrue(inPlay.removed);
                assertEquals(0, screens.got.size());
                puzzleReachesTheBottom();
                assertEquals("[GAME_OVER]", screens.got.toString());
            } finally {
                GameContext.messages.unregister(screens);
                GameContext.messages.register(ScreenManager.instance);
            }

            // A diamond's puzzle destroyed: one more stacked
            GameContext.messages.send(DiamondBlock.class.getSimpleName(), DiamondBlock.destroyedEvent, null);
            GameContext.context.world.runFrame();
            assertEquals(1, lives.stackCount);
            assertEquals(1, stacked());
            assertEquals(1, LifeManager.getMirrorCount());

            GameInPlay.clearBoard();
            lives.restart(1);
            return null;
        });
    }

    /**
     * A one-block puzzle of the given type, with its wall string "0000".
     */
    static Puzzle puzzleOf(BlockType type) {
        Puzzle puzzle = new Puzzle();
        puzzle.blocks = new BlockType[][]{{type}};
        puzzle.blockWalls = new String[][]{{"0000"}};
        return puzzle;
    }
}
