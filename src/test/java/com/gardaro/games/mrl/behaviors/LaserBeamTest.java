package com.gardaro.games.mrl.behaviors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.GlThread;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.GameLevel;
import com.gardaro.games.mrl.effects.HealthComponent;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle2;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import com.gardaro.games.mrl.prefabs.LightningRod;
import com.gardaro.games.mrl.prefabs.LightningRodBlock;
import com.gardaro.games.mrl.prefabs.LightningRodDefinition;
import com.gardaro.games.mrl.prefabs.RightMirror;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.registry.Saveable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The laser beam in a level built from the game's own prefabs: it reflects off a side mirror and
 * wears down the blocks it reaches, and blocks that get past it to the baseline cost lives.
 */
public class LaserBeamTest {

    /** What the puzzles tell the score and the lives (group puzzle_message_group). */
    static class PuzzleMessages implements Saveable {
        final Array<String> received = new Array<>();
        final Array<ObjectMap> data = new Array<>();

        @Override
        public void save(String key, ObjectMap entry) {
            received.add(key);
            data.add(entry);
        }

        @Override
        public Array getSnapshot() {
            return Array.with("puzzle_message_group");
        }
    }

    GameLevel level;
    final PuzzleMessages messages = new PuzzleMessages();

    @Before
    public void start() throws Exception {
        GlThread.startGame();
        GlThread.call(() -> {
            level = new GameLevel().start();
            // Blocks hold still under the beam unless a test lets them fall
            GravityBehavior.resetGravity();
            GameContext.messages.register(messages);
            return null;
        });
    }

    @After
    public void finish() throws Exception {
        GlThread.call(() -> {
            GameContext.messages.unregister(messages);
            level.finish();
            return null;
        });
    }

    /**
     * The laser and the right mirror where the game starts them (GameScreen), the laser on: the
     * beam goes up, meets the mirror's lower face and goes left across the board at y ≈ 90.8,
     * the height of blocks in pattern row -7.
     */
    static void laserUnderTheRightMirror() {
        GameLevel.spawn(LightningRodDefinition.class, LayoutConstants.badgeX, LayoutConstants.timerX, "laser");
        GameLevel.spawn(RightMirror.class, LayoutConstants.markerLeft, GameLevel.row(9), "rightMirror");
        GameContext.messages.send(LaserGun.INPUT_TAG, "Laser on", null);
    }

    /** The entity of the block part in the puzzle's column. */
    static Entity part(Puzzle2 puzzle, int column) {
        GravityBehavior block = (GravityBehavior) puzzle.blocks.get(PuzzleLevel.makeKey(column, 0));
        return ((BlockPart) block.objects.values().next()).world;
    }

    static int health(Entity part) {
        return ((HealthComponent) part.components.get("Health")).counter;
    }

    @Test
    public void theBeamReflectedByAMirrorWearsDownTheCoreItReachesAndDestroysIt() throws Exception {
        GlThread.call(() -> {
            laserUnderTheRightMirror();
            Puzzle2 puzzle = GameLevel.puzzle(3, -7, BlockType.COR);
            Entity core = part(puzzle, 0);
            Entity block = ((GravityBehavior) puzzle.blocks.get(PuzzleLevel.makeKey(0, 0))).world;

            level.frames(8);
            assertEquals(1, health(core));
            assertFalse(core.removed);

            level.frames(8);
            assertTrue(core.removed && block.removed && puzzle.ended);
            assertEquals(Array.with("core_destroyed"), messages.received);
            // Base 10, doubled for the one bounce off the mirror
            assertEquals(20f, (float) messages.data.first().get("score"), 0);
            assertEquals(2f, (float) messages.data.first().get("bounces"), 0);
            return null;
        });
    }

    @Test
    public void theBeamStopsAtTheNearestBlockLastsOneFrameAndStopsHurtingOnceTheLaserIsOff() throws Exception {
        GlThread.call(() -> {
            laserUnderTheRightMirror();
            // Cores at x ≈ 15 and x ≈ 46: the beam comes from the right
            Puzzle2 puzzle = GameLevel.puzzle(1, -7, BlockType.COR, BlockType.NUL, BlockType.NUL, BlockType.COR);
            Entity far = part(puzzle, 0);
            Entity near = part(puzzle, 3);

            level.frames(1);
            int bodies = GameContext.physics.getWorld().getBodyCount();
            level.frames(7);
            assertEquals(bodies, GameContext.physics.getWorld().getBodyCount());
            assertEquals(1, health(near));
            assertEquals(0, health(far));

            GameContext.messages.send(LaserGun.INPUT_TAG, "Laser off", null);
            level.frames(10);
            assertEquals(1, health(near));
            assertFalse(near.removed);
            return null;
        });
    }

    @Test
    public void aPuzzleReachingTheBaselineCostsALifeAndAnotherWithinThreeSecondsNone() throws Exception {
        GlThread.call(() -> {
            // The bottom strip, with the baseline sensor, where GameScreen puts it
            GameLevel.spawn(LightningRod.class, LayoutConstants.originX + LayoutConstants.boardSize / 2f, LayoutConstants.originY, null);
            LifeManager lives = level.lives();
            lives.restart(2);
            GravityBehavior.useDefaultGravity();
            // Cores falling half a tile a second, about 4.9 s and 6.9 s above the baseline
            Puzzle2 first = GameLevel.puzzle(3, -13, BlockType.COR);
            Puzzle2 second = GameLevel.puzzle(5, -12, BlockType.COR);

            level.frames(130);
            assertTrue(first.ended);
            assertFalse(second.ended);
            assertEquals(Array.with("reached_baseline"), messages.received);
            assertEquals(1, lives.stackCount);

            level.frames(50);
            assertTrue(second.ended);
            assertEquals(2, messages.received.size);
            assertEquals(1, lives.stackCount);
            return null;
        });
    }

    @Test
    public void aLightningBlockTheBeamDestroysSetsOffTheLightningBlockItsBoltReaches() throws Exception {
        GlThread.call(() -> {
            laserUnderTheRightMirror();
            // The rod strips at the board's sides, which stop the bolts (GameScreen's power and score bars)
            float y = LayoutConstants.originY + LayoutConstants.panelHeight - 6 * LayoutConstants.tileSize;
            GameLevel.spawn(LightningRodBlock.class, LayoutConstants.topY, y, null);
            GameLevel.spawn(LightningRodBlock.class, LayoutConstants.topY + LayoutConstants.stripWidth, y, null);
            // Two left-right lightning blocks in the beam's row: the beam meets the right one
            Puzzle2 puzzle = GameLevel.puzzle(1, -7, BlockType.FLR, BlockType.NUL, BlockType.FLR);
            Entity far = part(puzzle, 0);
            Entity near = part(puzzle, 2);

            level.frames(20);
            assertTrue(near.removed);
            level.frames(20);
            assertTrue(far.removed);
            return null;
        });
    }

    @Test
    public void anAnvilDropsWhenItsPuzzleEndsAndCostsALifeAtTheBaseline() throws Exception {
        GlThread.call(() -> {
            laserUnderTheRightMirror();
            GameLevel.spawn(LightningRod.class, LayoutConstants.originX + LayoutConstants.boardSize / 2f, LayoutConstants.originY, null);
            LifeManager lives = level.lives();
            lives.restart(2);
            Puzzle2 puzzle = GameLevel.puzzle(1, -7, BlockType.ANV, BlockType.NUL, BlockType.COR);

            level.frames(40);
            assertTrue(puzzle.ended);
            assertEquals(1, GameContext.entities.getGroup("falling anvil").size);
            GameContext.messages.send(LaserGun.INPUT_TAG, "Laser off", null);
            GravityBehavior.useDefaultGravity();
            level.frames(600);
            assertTrue(messages.received.contains("reached_baseline", false));
            assertEquals(1, lives.stackCount);
            return null;
        });
    }
}
