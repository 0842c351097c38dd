/*
 * Lays down one themed batch of pieces per reset. onReset grows the tier thresholds on a new
 * cycle, picks a TransitionSpec (or takes forcedSpec) without repeating one within a tier, and
 * switches to a cached Board whose row count is the spec's count. nextSteps then places the spec's
 * puzzles at random, under the spec's wall, overlap and edge rules, until their cells reach the
 * spec's chance of that board. At one particular transition count in each cycle it passes rowCount
 * instead of spawnDepth to setLastDelay. onReset must run before nextSteps because currentSpec is
 * set only there, and only finished is restored from a save.
 */
package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.board.Board;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThirdSpawner extends PuzzleRunner {
    Logger log = LoggerFactory.getLogger(ThirdSpawner.class);
    String spawnerName = ThirdSpawner.class.getCanonicalName();
    /**
     * Index is the tier; tier i can be drawn once cumulative holds i+1 thresholds.
     */
    Array<Array<TransitionSpec>> groups = new Array<Array<TransitionSpec>>();
    Array<Float> cumulative = new Array<Float>();
    int lastSeenLevel = -1;
    boolean finished = false;
    Array<PuzzleStep> spawned = new Array<PuzzleStep>();
    TransitionSpec currentSpec;
    /**
     * One Board per row count, reused whenever a spec with the same count comes back.
     */
    ObjectMap<Integer, Board> boardCache = new ObjectMap<Integer, Board>();
    /**
     * Per tier, the spec indexes already picked, so a theme repeats only after this is cleared.
     */
    ObjectMap<Integer, ObjectSet<Integer>> usedByGroup = new ObjectMap<Integer, ObjectSet<Integer>>();

    Board grid;

    int boardSpacing = 5;
    /**
     * Row count of the current board, taken from the current spec's count.
     */
    int columns = 5;
    /**
     * Number of placement bands; with 1, every piece uses band 0.
     */
    int lanes = 1;
    float threshold = 0.5f;

    private static boolean sharedDone = false;
    /**
     * When set, replaces the random theme pick at each reset; BuildConfig.resetAll sets it back to
     * null.
     */
    public static TransitionSpec forcedSpec = null;

    int attempts = 0;
    /**
     * Placement tries per piece before the piece is dropped.
     */
    private int maxAttempts = 20;

    public ThirdSpawner(PuzzleLevel level, Array<Array<TransitionSpec>> groups) {
        super(level);
        this.groups = groups;
        loadBoard();


        log.info("------------------------THEME STATE--------------------------");
        log.info("Random probability groups: " + this.groups.size);
        String s = "";
        for (Array<TransitionSpec> g : this.groups)
            s += g.size + ",";

        log.info("Themes per cylce: " + s);
        log.info("-------------------------------------------------------------");
    }

    private void loadBoard() {
        // The cache key is the row count, so specs that share a count share one board.
        if (boardCache.containsKey(columns)) {
            grid = boardCache.get(columns);
        } else {
            grid = new Board(columns);
            grid.spacing = boardSpacing;
            boardCache.put(columns, grid);
        }
    }

    @Override
    protected final void applySavedState(Object o) {
        ThirdSpawnerState sst = (ThirdSpawnerState) o;
        finished = sst.finished;
    }

    @Override
    public final void onReset() {
        finished = false;
        spawned.clear();
        // Clearing the outgoing board before loadBoard may switch boards leaves each cached board
        // empty for its next use.
        grid.clear();


        boolean newLevel = board.cycleCount > lastSeenLevel; //new cycle is coming
        if (newLevel) {
            Array<Float> newCumulative = new Array<Float>();
            for (float t : cumulative) {
                newCumulative.add(t * 0.5f);
            }
            newCumulative.add(1f);
            cumulative = newCumulative;
        }
        lastSeenLevel = board.cycleCount;

        if (groups.size > 0) {
            if (forcedSpec == null) {
                int random_level;
                int which;
                int _attempts = 0;
                while (true) {
                    _attempts++;
                    // From the 21st try on, the history is wiped first, so that try always ends
                    // the loop.
                    if (_attempts > 20) {
                        usedByGroup.clear();
                    }
                    float random = MathUtils.random(0f, 1f);
                    random_level = -1;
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
                    which = MathUtils.random(0, groups.get(random_level).size - 1);
                    if (!usedByGroup.containsKey(random_level)) {
                        usedByGroup.put(random_level, new ObjectSet<Integer>());
                        usedByGroup.get(random_level).add(which);
                        break;
                    } else if (!usedByGroup.get(random_level).contains(which)) {
                        usedByGroup.get(random_level).add(which);
                        break;
                    }
                }
                currentSpec = groups.get(random_level).get(which);
            } else {
                currentSpec = forcedSpec;
            }
            // The board height follows the chosen spec, and loadBoard then points grid at the
            // board for that height.
            columns = currentSpec.count;
            loadBoard();

        }
    }

    @Override
    protected final boolean isSpawning() {
        return finished;
    }

    @Override
    public final void onStart() {
        finished = true;
    }

    @Override
    protected final Array<PuzzleStep> nextSteps() {
        if (sharedDone) {
            finished = true;
            return new Array<PuzzleStep>();
        }

        if (groups.size > 0) {
            // Target cell count; for example, a spec with count 5 and chance 0.4 aims at 0.4 × 5 ×
            // gridCount = 2 × gridCount cells.
            float totalArea = currentSpec.chance * (columns * LayoutConstants.gridCount);
            int spawnedArea = 0;
            while (spawnedArea < totalArea) {
                Puzzle p;
                // Each piece is drawn uniformly from the spec's own puzzle list, with no tiers.
                int whichPuzzle = MathUtils.random(0, currentSpec.puzzles.size - 1);
                p = currentSpec.puzzles.get(whichPuzzle);


                boolean stepPlaced = false;
                attempts = 0;
                while (!stepPlaced && attempts < maxAttempts) {
                    int whichBand = MathUtils.random(0, lanes - 1);
                    // With lanes 1 and count 5, bandHeight is 5 / 2 = 2, so a 1-row piece starts
                    // on a row from 0 to 3.
                    int bandHeight = columns / (lanes + 1);
                    int beginColumn = (bandHeight) * whichBand;
                    int yal = beginColumn + bandHeight * 2 - p.blocks.length;
                    int startY = MathUtils.random(beginColumn, yal);
                    int startX = MathUtils.random(0, LayoutConstants.gridCount - p.blocks[0].length);
                    PuzzleStep step = new PuzzleStep(p, startX, startY);
                    if (grid.tryPlace(step, currentSpec.wallsAllowed, currentSpec.overlapAllowed, currentSpec.edgeAllowed)) {
                        stepPlaced = true;
                        spawned.add(step);
                    }
                    attempts++;
                }

                // Counted even for a dropped piece, so failed placements still move the loop
                // toward its end.
                spawnedArea += p.countNonEmptyBlocks();
            }
            int delay = spawnDepth;
            if (board.cycleCount == 0) {
                // Both branches test one rule: transitionCount equals cycleCount × cycleLength + 4
                // × startCycleFactor − 2, and in cycle 0 the product term is zero.
                if (board.transitionCount == 4 * PuzzleLevel.startCycleFactor - 2) {
                    delay = LayoutConstants.rowCount;
                }
            } else {
                double blx = board.cycleCount * board.cycleLength + 4 * PuzzleLevel.startCycleFactor - board.transitionCount;
                if (blx == 2) {
                    delay = LayoutConstants.rowCount;
                }
            }
            PuzzleStep.setLastDelay(spawned, delay);
        }
        // Set even when there are no groups, so isSpawning reports true after a single call.
        finished = true;
        return spawned;
    }

    @Override
    protected final void onClear() {
        usedByGroup.clear();
        cumulative.clear();
        lastSeenLevel = -1;
        // After this, currentSpec stays null until the next onReset picks one.
        currentSpec = null;
        finished = false;

        boardSpacing = 5;
        columns = 5;
        lanes = 1;
        threshold = 0.5f;

        attempts = 0;
        maxAttempts = 20;
    }

    @Override
    public final Object saveState() {
        // Saves finished together with the current number of thresholds.
        return new ThirdSpawnerState(this.finished, cumulative.size);
    }

    public static void clearShared() {
        sharedDone = false;
    }
}
