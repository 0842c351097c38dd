/*
 * Tracks one puzzle on the board as its blocks and cores are destroyed, and tears it down when its
 * cores are gone or it reaches the baseline. GravityBehavior blocks are registered by name. Each
 * destroyed block raises a doubling multiplier and refreshes them, and each destroyed core scores
 * with that multiplier; the puzzle ends once the layout's core-and-boss count is reached. Puzzles
 * form a tree through parent and children, and reaching the baseline or a reset finishes the whole
 * linked group. Events go out on the "puzzle_message_group" channel, and teardown removes the
 * puzzle from the PuzzleLevel singleton.
 */
package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectMap.Values;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.audio.AudioChannel;
import com.gardaro.audio.SoundDefinition;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.GravityBehavior;

import java.util.Iterator;

public final class Puzzle2 {
    /**
     * Read by the scoring, sound and remaining-core methods, so it must be set before any block or
     * core is destroyed.
     */
    public Puzzle layout;
    /**
     * Set only by addChildren on the parent. It is null for a root, which stops the upward walk in
     * reachBaseline and finishPuzzle.
     */
    private Puzzle2 parent;
    AudioChannel soundEvents = new AudioChannel();

    {
        // This block must stay below the soundEvents declaration, because Java runs field
        // initialisers and instance blocks in source order. It registers the three names later
        // passed to play: HBS on reaching the baseline, PCS on block destruction and PCDS on core
        // destruction.
        SoundDefinition hbs = new SoundDefinition();
        hbs.name = "HBS";
        hbs.soundNames.add("data/audio/effects/baseline_hit.mp3");
        soundEvents.addDefinition(hbs);
        SoundDefinition pcs = new SoundDefinition();
        pcs.name = "PCS";
        pcs.soundNames.add("data/audio/effects/destroy_multiplier_max.mp3");
        soundEvents.addDefinition(pcs);
        SoundDefinition pcds = new SoundDefinition();
        pcds.name = "PCDS";
        pcds.soundNames.add("data/audio/effects/destroy_puzzle_head_max.mp3");
        soundEvents.addDefinition(pcds);
    }

    public Array<Puzzle2> children = new Array<Puzzle2>();
    public boolean baselineReached = false;
    /**
     * Exponent of the score multiplier. It rises by one per destroyed block and is never lowered
     * here.
     */
    public int multiplierLevel = 0;
    public int destroyedCount = 0;
    /**
     * Guards the finishing path so each puzzle finishes once and the mutual parent/child calls
     * terminate. The ended field separately guards teardown.
     */
    boolean finished = false;
    public boolean ended = false;
    /**
     * Maps a block name to its GravityBehavior. Filled by registerBlock; every read casts the
     * values to GravityBehavior.
     */
    public ObjectMap blocks = new ObjectMap();
    public ObjectMap extras = new ObjectMap();
    public int rank;

    /**
     * Returns 2 to the power multiplierLevel: level 0 gives 1, level 3 gives 8.
     */
    public final float getMultiplier() {
        return (float) Math.pow(2, multiplierLevel);
    }

    /**
     * Appends the children and points each one's parent at this puzzle. A child added to a second
     * puzzle keeps only the latest parent.
     */
    public final void addChildren(Array<Puzzle2> children) {
        this.children.addAll(children);
        Iterator<Puzzle2> iter = children.iterator();
        while (iter.hasNext()) {
            iter.next().parent = this;
        }
    }

    /**
     * The level is raised before the message is built, so the first destroyed block reports a
     * multiplier of 2. Because the check uses >=, PCS plays once the level reaches the layout's
     * multiplier count and on every later block as well.
     */
    public final void onBlockDestroyed(Entity entity) {
        multiplierLevel++;
        ObjectMap data = new ObjectMap();
        data.put("multiplier", getMultiplier());
        data.put("location", PhysicsMath.getDirection(entity));
        Values it = blocks.values();
        while (it.hasNext()) {
            GravityBehavior b = (GravityBehavior) it.next();
            b.refreshAll();
        }
        int multiplierSounds = layout.countMultipliers();
        if (multiplierLevel >= multiplierSounds && multiplierSounds > 0) {
            soundEvents.play("PCS");
        }
        GameContext.messenger.send("puzzle_message_group", "puzzle_destroyed", data);
    }

    /**
     * Scores as 2^multiplierLevel × coreBaseScore × (bounces + 1), never below coreBaseScore:
     * level 2, base 100 and 1 bounce give 4 × 100 × 2 = 800. The "bounces" entry carries bounces +
     * 1, not the raw count.
     */
    public final void onCoreDestroyed(Entity entity, int coreBaseScore, int bounces) {
        destroyedCount++;
        Values it = blocks.values();

        while (it.hasNext()) {
            ((GravityBehavior) it.next()).applyToAll(false);
        }

        ObjectMap data = new ObjectMap();
        float multiplier = (float) Math.pow(2, multiplierLevel);
        float bounceFactor = bounces + 1;
        data.put("score", Math.max(multiplier * coreBaseScore * bounceFactor, coreBaseScore));
        data.put("location", PhysicsMath.getDirection(entity));
        data.put("bounces", bounceFactor);
        // Sent before the end check, so the last core's score goes out before teardown starts.
        GameContext.messenger.send("puzzle_message_group", "core_destroyed", data);
        int multiplierSounds = layout.countMultipliers();
        if (multiplierLevel >= multiplierSounds && multiplierSounds > 0) {
            soundEvents.play("PCDS");
        }
        // Ends the puzzle on the core that brings the destroyed count up to the layout's total of
        // cores and bosses.
        if (destroyedCount >= layout.countCoresAndBosses()) {
            endPuzzle();
        }

    }

    /**
     * ObjectMap.put replaces any block already stored under the same name.
     */
    public final void registerBlock(GravityBehavior block, String name) {
        blocks.put(name, block);
        block.name = name;
    }

    /**
     * Teardown without finishing: destroys each part's world and each block's world, then removes
     * the puzzle from the level. It leaves children alone and sends no message. Setting ended
     * first makes repeated calls do nothing.
     */
    public final void deactivate() {
        if (!ended) {
            ended = true;
            Values it = blocks.values();
            while (it.hasNext()) {
                GravityBehavior b = (GravityBehavior) it.next();
                Values pi = b.objects.values();
                while (pi.hasNext()) {
                    ((BlockPart) pi.next()).world.destroy();
                }
                b.objects.clear();
                b.world.destroy();
            }
            PuzzleLevel.getInstance().removeBlock(this);
        }
    }

    /**
     * Like deactivate, but calls onAttach on each part instead of destroying its world, then
     * deactivates any child not yet ended.
     */
    private void endPuzzle() {
        if (!ended) {
            ended = true;
            Values it = blocks.values();
            while (it.hasNext()) {
                GravityBehavior b = (GravityBehavior) it.next();
                Values pi = b.objects.values();
                while (pi.hasNext()) {
                    ((BlockPart) pi.next()).onAttach();
                }
                b.objects.clear();
                b.world.destroy();
            }
            PuzzleLevel.getInstance().removeBlock(this);
            Iterator<Puzzle2> iterator = children.iterator();
            while (iterator.hasNext()) {
                Puzzle2 child = iterator.next();
                if (!child.ended) {
                    child.deactivate();
                }
            }

        }
    }

    /**
     * finished is set before parent and children are notified. When they call back into this
     * puzzle through finishPuzzle, the guard therefore returns at once.
     */
    public final void reachBaseline() {
        if (!finished) {
            finished = true;
            soundEvents.play("HBS");
            GameContext.messenger.send("puzzle_message_group", "reached_baseline", null);
            shutdownBlocks();
            if (parent != null) {
                parent.finishPuzzle();
            }
            for (Puzzle2 child : children) {
                child.finishPuzzle();
            }
            endPuzzle();
        }
    }

    /**
     * Resets every part, empties each block's part map and destroys the block's world.
     */
    private void shutdownBlocks() {
        Values it = blocks.values();
        while (it.hasNext()) {
            GravityBehavior b = (GravityBehavior) it.next();
            Values pi = b.objects.values();
            while (pi.hasNext()) {
                BlockPart part = (BlockPart) pi.next();
                part.onReset();
            }
            b.objects.clear();
            b.world.destroy();
        }
    }

    /**
     * Same cascade as reachBaseline without its sound and message. The children it finishes have
     * already ended by the time endPuzzle reaches them, so they are not deactivated a second time.
     */
    private void finishPuzzle() {
        if (!finished) {
            finished = true;
            shutdownBlocks();
            if (parent != null) {
                parent.finishPuzzle();
            }
            for (Puzzle2 puzzle : children) {
                puzzle.finishPuzzle();
            }
            endPuzzle();
        }

    }

    /**
     * Clears this puzzle and every puzzle linked to it off the board, as reaching the baseline
     * does but without its sound and message.
     */
    public final void reset() {
        finishPuzzle();
    }

    /**
     * The layout's cores and bosses minus those destroyed so far.
     */
    public final int getRemainingCores() {
        return layout.countCoresAndBosses() - destroyedCount;
    }
}
