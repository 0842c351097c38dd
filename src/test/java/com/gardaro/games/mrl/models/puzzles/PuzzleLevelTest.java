/*
 * Builds and spawns puzzles on the GL thread, in a game started once for the class, and checks
 * them through the level's puzzle, block and spawner fields. The first test spawns one pattern
 * with spawnPattern, runs a world frame, then counts each block's parts by prefab-name prefix with
 * parts(). The second calls update frame by frame and deactivates each landed puzzle so the next
 * spawner may run. It records the ring of spawner classes and each wave's layouts, then compares
 * them with the spawner tables through sameSteps. The third forces the fifth cycle and follows the
 * unlock offer to game over.
 */
package com.gardaro.games.mrl.models.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.gardaro.GlThread;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.menu.UnlockDialog;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.screens.RunningGame;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import com.gardaro.games.mrl.models.screens.ScreenState;
import com.gardaro.physics2.PhysicsMath;
import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The puzzles of a running game: built block by block with their walls, and laid out wave by wave
 * by the spawner ring as PuzzleLevel drives it.
 */
public class PuzzleLevelTest {

    /**
     * Runs once before any test, so all three tests share one game and its singletons; each clears
     * or restarts the board itself.
     */
    @BeforeClass
    public static void game() throws Exception {
        GameInPlay.start();
    }

    /**
     * Counts the parts whose key is the prefab name followed by "(". For example,
     * "MirrorWallBlock" would not count a "MirrorWallBlock2(" key, so each prefix matches only its
     * own prefab.
     */
    static int parts(GravityBehavior block, String prefab) {
        int count = 0;
        // The parts map is raw, so its keys are cast to strings here.
        for (String name : (Iterable<String>) block.objects.keys()) {
            if (name.startsWith(prefab + "(")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aPuzzleIsBuiltBlockByBlockWithItsPartWallsAndCorners() throws Exception {
        // Entity and physics calls are made on the GL thread; the lambda returns null because only
        // its assertions matter.
        GlThread.call(() -> {
            // Starts from an empty board so the "puzzle_block" group count below reflects this
            // puzzle alone.
            GameInPlay.clearBoard();
            Puzzle puzzle = new Puzzle();
            // Two rows of three cells; the wall strings below follow the same shape.
            puzzle.blocks = new BlockType[][]{
                    {BlockType.BMB, BlockType.HRD, BlockType.COR},
                    {BlockType.HOL, BlockType.MTL, BlockType.HOL}};
            puzzle.blockWalls = new String[][]{
                    {"1010", "3030", "3330"},
                    {"0000", "0000", "1010"}};
            Puzzle2 built = PuzzleLevel.getInstance().spawnPattern(puzzle, 2, 0);
            // One frame lets the spawned entities join their group and take their positions.
            GameContext.context.world.runFrame();

            // A hollow cell without walls is left out; one with walls is its walls alone
            assertEquals(5, built.blocks.size);
            // Six cells minus the hollow at column 0 of row 1, whose walls are "0000", gives 5.
            assertEquals(5, GameContext.entities.getGroup("puzzle_block").size);
            assertTrue(PuzzleLevel.getInstance().blocks.contains(built));
            // Keys are the column digit then the row digit, so "20" is column 2 of row 0.
            GravityBehavior bomb = (GravityBehavior) built.blocks.get("00");
            GravityBehavior hard = (GravityBehavior) built.blocks.get("10");
            GravityBehavior core = (GravityBehavior) built.blocks.get("20");
            GravityBehavior mirror = (GravityBehavior) built.blocks.get("11");
            GravityBehavior hollow = (GravityBehavior) built.blocks.get("21");
            assertEquals(null, built.blocks.get("01"));

            // Pattern row 0 is the top: it lands two tiles above the panel, row 1 one tile
            Vector2 at = PhysicsMath.getPosition(core.world, new Vector2());
            // The core sits in column 2, and these arguments put its centre 4.5 tiles right of
            // originX.
            assertEquals(LayoutConstants.originX + 4.5f * LayoutConstants.tileSize, at.x, 1e-3f);
            assertEquals(LayoutConstants.originY + LayoutConstants.panelHeight + 2 * LayoutConstants.tileSize, at.y, 1e-3f);
            // Reuses the same vector for the mirror's position in row 1.
            PhysicsMath.getPosition(mirror.world, at);
            assertEquals(LayoutConstants.originY + LayoutConstants.panelHeight + LayoutConstants.tileSize, at.y, 1e-3f);

            // walls "1010": mirror walls top and bottom, a rivet at each of the four corners
            assertEquals(1, parts(bomb, "BombBlock"));
            assertEquals(2, parts(bomb, "MirrorWallBlock2"));
            assertEquals(4, parts(bomb, "RivetBlock"));
            // Seven parts: the bomb itself, two mirror walls and four rivets.
            assertEquals(7, bomb.objects.size);
            // "3030": grey walls
            assertEquals(1, parts(hard, "PlainBlock"));
            assertEquals(2, parts(hard, "GrayWallBlock"));
            // Seven parts: the body, two grey walls and, by the same count as the bomb, four
            // rivets.
            assertEquals(7, hard.objects.size);
            // "3330": three grey walls, still four corners
            assertEquals(1, parts(core, "AlienBlock"));
            assertEquals(3, parts(core, "GrayWallBlock"));
            assertEquals(4, parts(core, "RivetBlock"));
            // A half mirror brings the two corners its diagonal ends in
            assertEquals(1, parts(mirror, "PuzzleBlock3"));
            assertEquals(2, parts(mirror, "RivetBlock"));
            // Three parts: the half-mirror piece and its two rivets, since its walls are "0000".
            assertEquals(3, mirror.objects.size);
            assertEquals(2, parts(hollow, "MirrorWallBlock2"));
            // Six parts: the same "1010" walls as the bomb, with no block part of its own.
            assertEquals(6, hollow.objects.size);

            // One puzzle, one colour, every part told which block it belongs to
            Object colour = bomb.world.components.get(PuzzleColours.puzzleColourProperty);
            // The map is raw, so its values are cast; each block's target must be the Puzzle2 that
            // spawnPattern returned.
            for (GravityBehavior block : (Iterable<GravityBehavior>) built.blocks.values()) {
                assertSame(built, block.target);
                assertEquals(colour, block.world.components.get(PuzzleColours.puzzleColourProperty));
            }
            GameInPlay.clearBoard();
            // Clearing the board removes every block entity this test spawned.
            assertEquals(0, GameContext.entities.getGroup("puzzle_block").size);
            return null;
        });
    }

    /**
     * True when the sequence's puzzles and the wave's puzzles are the same instances, in any
     * order. Sizes must match first, then each wave puzzle removes one identical entry from the
     * copy. A puzzle laid twice must therefore appear twice in both.
     */
    static boolean sameSteps(SpawnSequence sequence, Array<Puzzle> wave) {
        Array<Puzzle> steps = new Array<>();
        for (PuzzleStep step : (Iterable<PuzzleStep>) sequence.steps) {
            steps.add(step.puzzle);
        }
        if (steps.size != wave.size) {
            return false;
        }
        for (Puzzle puzzle : wave) {
            // Passing true to removeValue compares by identity, not equals.
            if (!steps.removeValue(puzzle, true)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void theSpawnerRingLaysOutOneWaveAfterAnotherOnceTheLastHasCleared() throws Exception {
        GlThread.call(() -> {
            PuzzleLevel level = GameInPlay.newEnduranceGame();

            List<String> ring = new ArrayList<>();
            List<Array<Puzzle>> waves = new ArrayList<>();
            ring.add(level.spawner.getClass().getSimpleName());
            waves.add(new Array<>());
            // Held so that the spec can be captured while this spawner is the active one.
            ThirdSpawner third = level.thirdSpawner;
            TransitionSpec spec = null;
            // Stops after eight transitions, or after 100 frames if the ring stalls; the ring gets
            // one name per transition plus the first.
            for (int frame = 0; frame < 100 && level.transitionCount < 8; frame++) {
                // Taken before update, so a switch of spawner during this frame shows up as a
                // difference afterwards.
                PuzzleRunner running = level.spawner;
                level.update();
                // After the loop, spec holds the last spec the themed spawner set while it was
                // running.
                if (running == third && third.currentSpec != null) {
                    spec = third.currentSpec;
                }
                // The wave is cleared the frame it lands, so the next one may come
                for (Object puzzle : level.blocks.iterator().toArray()) {
                    // Each landed layout goes to the wave of the spawner whose turn produced it,
                    // which is the last list.
                    waves.get(waves.size() - 1).add(((Puzzle2) puzzle).layout);
                    ((Puzzle2) puzzle).deactivate();
                }
                // A new wave list is opened on each switch, so waves line up with ring: index 1 is
                // SecondSpawner, 3 is the first BossPuzzle, 6 the second ThirdSpawner, and 7 the
                // second BossPuzzle.
                if (level.spawner != running) {
                    ring.add(level.spawner.getClass().getSimpleName());
                    waves.add(new Array<>());
                }
                GameContext.context.world.runFrame();
            }
            assertEquals("[InitSpawner, SecondSpawner, ThirdSpawner, BossPuzzle, InitSpawner, SecondSpawner,"
                    + " ThirdSpawner, BossPuzzle, InitSpawner]", ring.toString());
            // Eight transitions close the first cycle
            assertEquals(1, level.cycleCount);

            // The first wave is one whole sequence the layouts file under cycle 1
            boolean fromTable = false;
            // groups.first() is the table for cycle 1; at least one of its sequences must match
            // the first wave exactly.
            for (SpawnSequence sequence : level.initialSpawner.groups.first()) {
                fromTable |= sameSteps(sequence, waves.get(0));
            }
            assertTrue(fromTable);
            // The random fill draws from the groups of cycle 1
            assertTrue(waves.get(1).size > 0);
            Array<Puzzle> cycleOne = new Array<>();
            for (BlockGroup group : level.secondSpawner.groups.first()) {
                cycleOne.add(group.puzzle);
            }
            // contains with true compares by identity, so each random puzzle must be the very
            // instance in a cycle-1 group.
            for (Puzzle puzzle : waves.get(1)) {
                assertTrue(cycleOne.contains(puzzle, true));
            }
            // The themed fill draws from its spec's puzzles; a boss wave closes the first cycle
            assertTrue(waves.get(6).size > 0);
            for (Puzzle puzzle : waves.get(6)) {
                assertTrue(spec.puzzles.contains(puzzle, true));
            }
            // The first BossPuzzle turn lays nothing, while the second one, at index 7, lays the
            // boss block.
            assertEquals(0, waves.get(3).size);
            assertEquals(BlockType.BOS, waves.get(7).first().blocks[0][0]);
            GameInPlay.clearBoard();
            return null;
        });
    }

    @Test
    public void theTrialStopsAfterItsFifthCycleWithTheUnlockOfferAndLaterEndsTheGameUnpaid() throws Exception {
        GlThread.call(() -> {
            PuzzleLevel level = GameInPlay.newEnduranceGame();
            // Set directly instead of played up to, so a single update reaches the end of the
            // fifth cycle.
            level.cycleCount = 5;
            level.update();
            UnlockDialog offer = UnlockDialog.getInstance();
            // The offer shows once its input multiplexer is among the screen's inputs.
            assertTrue(GameContext.app.getScreen().inputs.contains(offer.inputMultiplexer, true));
            assertEquals(PuzzleState.RESOLVING, level.state);

            // Taps the actor carrying the listener, with the listener's class looked up by name.
            RunningGame.tap(RunningGame.withListener(offer.processor.getRoot(),
                    Class.forName("com.gardaro.games.mrl.menu.RefreshListener")));
            assertFalse(GameContext.app.getScreen().inputs.contains(offer.inputMultiplexer, true));
            // The tap closes the offer and leaves no session.
            assertFalse(SaveManager.hasSession());
            // The next level update and screen-manager update then move the game to GAME_OVER.
            level.update();
            ScreenManager.instance.update();
            assertEquals(ScreenState.GAME_OVER, ScreenManager.instance.currentState);
            return null;
        });
    }
}
