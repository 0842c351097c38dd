/*
 * Checks that a game written by SaveManager and read back with PuzzleLevel.applySave rebuilds the
 * same board, score, lives, glow button and spawner. state() flattens all of these into one
 * string, with describe() giving each puzzle's layout, rank, lowest block height, leading children
 * and sorted parts. Two boards can then be compared by string equality. The test loads the
 * embedded chapter save, plays on a little, saves, switches to another game, then restores and
 * expects the identical string and a save file that is gone after one read.
 */
package com.gardaro.games.mrl.models.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.GlThread;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.GlowButton;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.models.GameMode;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.prefabs.FallingAnvilDefinition;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.physics2.PhysicsMath;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A running game saved to its file and read back, starting from the chapter save BuildConfig
 * carries.
 */
public class SaveGameTest {

    /**
     * Starts the shared game once before the test.
     */
    @BeforeClass
    public static void game() throws Exception {
        GameInPlay.start();
    }

    /** A puzzle as the player sees it: shape, walls, path, place, group and the parts still on. */
    static String describe(Puzzle2 puzzle) {
        // Starts at Float.MAX_VALUE so the first block's y replaces it. A puzzle with no blocks
        // keeps this value, which overflows to Integer.MAX_VALUE when rounded.
        float lowest = Float.MAX_VALUE;
        List<String> blocks = new ArrayList<>();
        for (ObjectMap.Entry entry : (Iterable<ObjectMap.Entry>) puzzle.blocks.entries()) {
            GravityBehavior block = (GravityBehavior) entry.value;
            // The lowest y is printed in thousandths, for example 114.925 prints as 114925.
            lowest = Math.min(lowest, PhysicsMath.getPosition(block.world, new Vector2()).y);
            List<String> parts = new ArrayList<>();
            for (String part : (Iterable<String>) block.objects.keys()) {
                parts.add(part);
            }
            // Sorting makes the text independent of the map's iteration order, so equal boards
            // print equally.
            Collections.sort(parts);
            blocks.add(entry.key + "=" + parts);
        }
        Collections.sort(blocks);
        // The leading-children count is printed only once the puzzle has reached its baseline.
        return Arrays.deepToString(puzzle.layout.blocks) + Arrays.deepToString(puzzle.layout.blockWalls)
                + Arrays.deepToString(puzzle.layout.blockNames) + " at " + puzzle.rank + ", "
                + Math.round(lowest * 1000) + (puzzle.baselineReached ? " leading " + puzzle.children.size : "")
                + " broken " + puzzle.extras + " " + blocks;
    }

    static String state() {
        PuzzleLevel level = PuzzleLevel.getInstance();
        List<String> puzzles = new ArrayList<>();
        for (Puzzle2 puzzle : (Iterable<Puzzle2>) level.blocks) {
            puzzles.add(describe(puzzle));
        }
        Collections.sort(puzzles);
        List<String> anvils = new ArrayList<>();
        for (Entity anvil : (Iterable<Entity>) GameContext.entities.getGroup("falling anvil")) {
            anvils.add("" + PhysicsMath.getPosition(anvil, new Vector2()));
        }
        // The spawner's saved cookie adds the spawned flag only when it is a SecondSpawnerState.
        Object cookie = level.spawner.saveState();
        return "cycle " + level.cycleCount + " transition " + level.transitionCount + " " + level.gameMode
                + " chapter " + level.chapterLevel + " " + level.spawner.getClass().getSimpleName()
                + (cookie instanceof SecondSpawnerState ? " spawned " + ((SecondSpawnerState) cookie).finished : "")
                + " clearance " + level.spawner.clearance + " score " + ScoreManager.getInstance().score
                + " lives " + LifeManager.getMirrorCount() + " stacked " + LifeManager.getInstance().stackCount
                + " ultimate " + GlowButton.instance.active + " anvils " + anvils + "\n" + String.join("\n", puzzles);
    }

    @Test
    public void aSavedGameIsReadBackToTheSameBoardScoreLivesAndSpawner() throws Exception {
        GlThread.call(() -> {
            GameInPlay.clearBoard();
            PuzzleLevel level = PuzzleLevel.getInstance();
            PuzzleData chapterSave;
            // The flag makes the embedded chapter save readable; finally resets it so later loads
            // read the save file.
            BuildConfig.hasEmbeddedSave = true;
            try {
                assertTrue(SaveManager.hasSave());
                chapterSave = SaveManager.loadGame();
            } finally {
                BuildConfig.hasEmbeddedSave = false;
            }
            // The first puzzle row of the chapter save holds 7 entries.
            assertEquals(7, ((Array) chapterSave.puzzleRows.first()).size);
            level.applySave(chapterSave);
            GameContext.context.world.runFrame();

            // The chapter save as the game resumes it: transition 49 of cycle 4, the random
            // fill's turn with its wave already out, the seven puzzles where they were
            assertEquals(4, level.cycleCount);
            assertEquals(49, level.transitionCount);
            assertSame(level.secondSpawner, level.spawner);
            assertTrue(level.secondSpawner.finished);
            assertEquals(41.142857f, level.spawner.clearance, 1e-4f);
            assertEquals(GameMode.CHAPTER, level.gameMode);
            assertEquals(1, level.chapterLevel);
            assertEquals(12110, ScoreManager.getInstance().score);
            assertEquals(5, LifeManager.getInstance().stackCount);
            assertEquals(5, LifeManager.getMirrorCount());
            assertTrue(GlowButton.instance.active);
            assertEquals(7, level.blocks.size);
            // The seven puzzles come to 33 block entities between them.
            assertEquals(33, GameContext.entities.getGroup("puzzle_block").size);
            // Passes state() as the failure message so a mismatch shows the whole board. The
            // expected puzzle is the HRD, HRD, COR row at rank 3, with its lowest block at y
            // 114.925.
            assertTrue(state(), state().contains("[[HRD, HRD, COR]][[1010, 1010, 1110]][[***1, ****, ****]] at 3, 114925"));

            // Play goes on: a wave with a leading puzzle lands, a wall breaks, an anvil falls
            SpawnSequence led = null;
            // Keeps the last sequence, across all cycles, that has more than one step and an
            // anchored first step.
            for (Array<SpawnSequence> cycle : level.initialSpawner.groups) {
                for (SpawnSequence sequence : cycle) {
                    if (sequence.steps.size > 1 && ((PuzzleStep) sequence.steps.first()).anchor) {
                        led = sequence;
                    }
                }
            }
            assertNotNull(led);
            level.initialSpawner.layoutSteps(led.steps);
            Puzzle2 broken = null;
            for (Puzzle2 puzzle : (Iterable<Puzzle2>) level.blocks) {
                // Picks the rank-3 HRD puzzle checked above.
                if (puzzle.rank == 3 && puzzle.layout.blocks[0][0] == BlockType.HRD) {
                    broken = puzzle;
                }
            }
            GravityBehavior block = (GravityBehavior) broken.blocks.get("00");
            // Iterates over a copy of the keys because parts are destroyed inside the loop. Once
            // extras holds an entry, no further wall is broken.
            for (String part : (Iterable<String>) block.objects.keys().toArray()) {
                if (part.startsWith("MirrorWallBlock2") && broken.extras.size == 0) {
                    BlockPart wall = (BlockPart) block.objects.get(part);
                    wall.shatter();
                    wall.world.destroy();
                }
            }
            PrefabModel at = PrefabModel.obtain();
            at.x = 30;
            at.y = 90;
            GameContext.entities.spawn(new PooledEntity(FallingAnvilDefinition.class.getSimpleName(), at));
            // A score different from the loaded 12110, so restoring the score is proven rather
            // than left over.
            ScoreManager.getInstance().setScore(12345);
            // One frame lets the anvil and the broken wall take effect before the snapshot.
            GameContext.context.world.runFrame();
            String saved = state();
            assertTrue(saved, saved.contains(" leading "));
            assertEquals(1, broken.extras.size);

            // Saving is enabled before the write.
            SaveManager.enableSave();
            SaveManager.saveGame();
            assertTrue(SaveManager.hasSave());

            // Another game in between
            GameInPlay.newEnduranceGame();
            ScoreManager.getInstance().reset();
            LifeManager.getInstance().restart(1);
            GlowButton.instance.setActive(false);
            GameContext.context.world.runFrame();
            assertNotEquals(saved, state());

            // Reading back must reproduce the saved snapshot exactly.
            level.applySave(SaveManager.loadGame());
            GameContext.context.world.runFrame();
            assertEquals(saved, state());
            // Read once: the file is gone
            assertFalse(SaveManager.hasSave());

            // Leaves a fresh endurance game with one life, a reset score and the button off.
            GameInPlay.newEnduranceGame();
            LifeManager.getInstance().restart(1);
            ScoreManager.getInstance().reset();
            GlowButton.instance.setActive(false);
            return null;
        });
    }
}
