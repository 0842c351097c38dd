/*
 * Hands out one wave of preset puzzle steps per reset. Each wave is a SpawnSequence drawn from
 * tiered groups through cumulative thresholds that favor the tier of the newest cycle. onReset
 * grows the thresholds on a new cycle and rearms the played counter. nextSteps draws a sequence,
 * or takes forcedSequence, and counts it in played; isSpawning reports the count reaching
 * waveLimit. usedByGroup keeps a sequence from being drawn twice until picking has failed more
 * than 30 times in a row, and only played is saved and restored.
 */
package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InitSpawner extends PuzzleRunner {
    Logger log = LoggerFactory.getLogger(InitSpawner.class);
    String spawnerName = InitSpawner.class.getCanonicalName();
    /**
     * When set, the next nextSteps call returns its steps instead of a random draw and then clears
     * it through BuildConfig.resetAll.
     */
    public static SpawnSequence forcedSequence = null;

    /**
     * Waves handed out since the last reset; isSpawning compares it with waveLimit.
     */
    int played = 0;
    int waveLimit = 1;
    int lastSeenLevel = -1;
    /**
     * Ascending thresholds in (0,1], one per tier; tier i is chosen when a uniform draw is at most
     * entry i and above entry i-1.
     */
    Array<Float> cumulative = new Array<Float>();
    /**
     * Index is the tier; tier i can be drawn once cumulative holds i+1 thresholds, and each inner
     * list holds that tier's sequences.
     */
    Array<Array<SpawnSequence>> groups;

    private static boolean sharedDone = false;
    /**
     * Per tier, the sequence indexes already drawn, so a sequence repeats only after this history
     * is cleared.
     */
    ObjectMap<Integer, ObjectSet<Integer>> usedByGroup = new ObjectMap<Integer, ObjectSet<Integer>>();


    public InitSpawner(PuzzleLevel level, Array<Array<SpawnSequence>> groups) {
        super(level);

        this.groups = groups;

        log.info("-----------------WAVE STATE----------------------------");
        String s = "";
        for (Array<SpawnSequence> g : this.groups)
            s += g.size + ",";

        log.info("Waves per cylce: " + s);
        log.info("-------------------------------------------------------");
    }

    @Override
    protected final void applySavedState(Object o) {
        InitSpawnerState sst = (InitSpawnerState) o;
        played = sst.played;
    }

    @Override
    protected final void onReset() {
        // As in the other spawners, each new cycle halves the thresholds and adds 1:
        // [] -> [1] -> [0.5, 1] -> [0.25, 0.5, 1].
        if (board.cycleCount > lastSeenLevel) {
            Array<Float> newCumulative = new Array<Float>();
            for (int i = 0; i < cumulative.size; i++) {
                newCumulative.add(cumulative.get(i) * 0.5f);
            }
            newCumulative.add(1f);
            cumulative = newCumulative;
        }
        lastSeenLevel = board.cycleCount;

        // With waveLimit 1 both branches give 0, so either kind of reset leaves exactly one wave
        // to hand out.
        if (board.cycleCount == 0) {// first call
            played = waveLimit - 1;
        } else {
            played = 0;
        }
    }

    @Override
    protected final boolean isSpawning() {
        return played >= waveLimit;
    }

    @Override
    public final void onStart() {
        // Marks the wave quota as already used, so isSpawning is true without any draw.
        played = waveLimit;
    }

    @Override
    protected final Array<PuzzleStep> nextSteps() {
        // While the class-wide sharedDone flag is set, a call yields no steps but still counts as
        // a wave.
        if (sharedDone) {
            played++;
            return new Array<PuzzleStep>();
        }

        if (forcedSequence != null) {
            PuzzleStep.setLastDelay(forcedSequence.steps, spawnDepth);
            played++;
            Array<PuzzleStep> forcedSteps = forcedSequence.steps;
            // Clears every forced override and shared flag across the spawners, so the forced
            // sequence is served only once.
            BuildConfig.resetAll();
            return forcedSteps;
        } else if (groups.size != 0) {
            int random_level = -1;
            int whichGroup = -1;
            int attempts = 0;
            while (true) {
                attempts++;
                // From the 31st try on, the history is wiped first, so that try finds its tier
                // unrecorded and ends the loop.
                if (attempts > 30) {
                    usedByGroup.clear();
                }
                // Example: with thresholds [0.25, 0.5, 1] a draw of 0.3 first passes 0.5 and picks
                // tier 1; tiers 0 and 1 each get a quarter of the draws, the newest tier half.
                float random = MathUtils.random(0f, 1f);
                for (int i = 0; i < cumulative.size; i++) {
                    if (random <= cumulative.get(i)) {
                        random_level = i;
                        // An empty tier falls back to the next lower one, stopping at tier 0.
                        while (groups.get(random_level).size == 0 && random_level > 0) {
                            random_level--;
                        }
                        break;
                    }
                }
                whichGroup = MathUtils.random(0, groups.get(random_level).size - 1);
                if (!usedByGroup.containsKey(random_level)) {
                    usedByGroup.put(random_level, new ObjectSet<Integer>());
                    usedByGroup.get(random_level).add(whichGroup);
                    break;
                } else if (!usedByGroup.get(random_level).contains(whichGroup)) {
                    usedByGroup.get(random_level).add(whichGroup);
                    break;
                }
            }


            // The returned array is the stored sequence's own steps array, not a copy.
            SpawnSequence sequence = groups.get(random_level).get(whichGroup);
            log.info("WAVE NAME = " + sequence.name);
            PuzzleStep.setLastDelay(sequence.steps, spawnDepth);
            played++;
            return sequence.steps;
        } else {
            played++;
            return new Array<PuzzleStep>();
        }
    }

    @Override
    protected final void onClear() {
        // Also drops the thresholds, so the next reset rebuilds them starting from [1]; played is
        // kept.
        usedByGroup.clear();
        lastSeenLevel = -1;
        cumulative = new Array<Float>();
    }

    @Override
    public final Object saveState() {
        // Only the played count is saved; thresholds and pick history are not part of the state.
        return new InitSpawnerState(this.played);
    }

    public static void clearShared() {
        sharedDone = false;
    }
}
