/*
 * Scatters randomly chosen block puzzles over a 30-row Board once per reset. Each piece is drawn
 * from tiered BlockGroup lists through cumulative thresholds that favor the tier of the newest
 * cycle. onReset empties the board and step list, grows the thresholds on a new cycle and, after
 * the first cycle, moves to the next entry of densities. nextSteps then places pieces until their
 * cell count reaches that density's share of the board and marks the spawner finished. _forced_
 * replaces the random pick with one puzzle, and only the finished flag is saved.
 */
package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.board.Board;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecondSpawner extends PuzzleRunner {
    Logger log = LoggerFactory.getLogger(SecondSpawner.class);

    String spawnerName = "SpawnerRandom";
    /**
     * Index is the tier; tier i can be drawn once cumulative holds i+1 thresholds.
     */
    Array<Array<BlockGroup>> groups = new Array<Array<BlockGroup>>();
    Array<Float> cumulative = new Array<Float>();
    int lastSeenLevel = -1;
    /**
     * Fraction of the board's cells to fill, one entry per cycle, read at densityIndex.
     */
    float[] densities = new float[]{0.11f, 0.13f, 0.13f, 0.15f, 0.2f, 0.2f, 0.21f, 0.22f, 0.24f, 0.25f, 0.23f, 0.24f, 0.25f, 0.26f, 0.26f, 0.24f, 0.25f, 0.26f, 0.26f, 0.26f};

    boolean finished = false;
    /**
     * Steps placed by nextSteps; this same array is returned and then emptied at the next onReset,
     * so the caller must use it before then.
     */
    Array<PuzzleStep> spawned = new Array<PuzzleStep>();
    Board grid;

    /**
     * Used as the board's spacing.
     */
    int initialCount = 5;
    int spawnHeight = defaultSpawnHeight;

    static int defaultSpawnHeight = 30;
    private static boolean sharedDone = false;
    public static Puzzle _forced_ = null;
    /**
     * Number of placement bands the 30 rows are split into: 30 / 5 = 6.
     */
    int columns = spawnHeight / 5;
    int densityIndex = 0;
    int attemtps = 0;

    /**
     * Placement tries per piece; a piece that fits in none of them is dropped, but its cells still
     * count toward the area.
     */
    private int maxAttempts = 5;

    public SecondSpawner(PuzzleLevel level, Array<Array<BlockGroup>> groups) {
        super(level);

        this.groups = groups;
        grid = new Board(spawnHeight);
        grid.spacing = initialCount;

        log.info("-----------------RANDOM STATE--------------------------");
        log.info("Random probability groups: " + this.groups.size);
        String s = "";
        for (Array<BlockGroup> g : this.groups)
            s += g.size + ",";

        log.info("Randoms per cylce: " + s);
        log.info("-------------------------------------------------------");

    }

    @Override
    protected final void applySavedState(Object o) {
        SecondSpawnerState sst = (SecondSpawnerState) o;
        finished = sst.finished;
    }

    @Override
    public final void onReset() {
        finished = false;
        spawned.clear();
        grid.clear();

        boolean newLevel = board.cycleCount > lastSeenLevel; //new cycle is coming
        lastSeenLevel = board.cycleCount;

        if (newLevel) {
            Array<Float> newCumulative = new Array<Float>();
            for (float t : cumulative) {
                newCumulative.add(t * 0.5f);
            }
            newCumulative.add(1f);
            cumulative = newCumulative;
        }

        // Cycle 0 stays on densities[0]; each later new cycle moves one entry up.
        if (newLevel && board.cycleCount != 0) {
            densityIndex = densityIndex + 1;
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
            // Target cell count, for example 0.11 × 30 × gridCount at cycle 0.
            float totalArea = densities[densityIndex] * (spawnHeight * LayoutConstants.gridCount);
            int spawnedArea = 0;
            while (spawnedArea < totalArea) {
                Puzzle p;
                if (_forced_ == null) {
                    float random = MathUtils.random(0f, 1f);
                    int random_level = -1;
                    for (int i = 0; i < cumulative.size; i++) {
                        if (random <= cumulative.get(i)) {
                            random_level = i;
                            // An empty tier falls back to lower tiers.
                            while (groups.get(random_level).size == 0 && random_level >= 0) {
                                random_level--;
                            }
                            break;
                        }
                    }
                    int which = MathUtils.random(0, groups.get(random_level).size - 1);
                    p = groups.get(random_level).get(which).puzzle;
                } else {
                    p = _forced_;
                }


                boolean stepPlaced = false;
                attemtps = 0;
                int column = 0;
                while (!stepPlaced && attemtps < maxAttempts) {
                    // Worked numbers: bands start 30 / (6 + 1) = 4 rows apart and each window
                    // spans 8 rows, so at column 2 a 3-row piece starts on a row from 8 to 13.
                    // Column restarts at 0 for every piece, so with 5 tries only bands 0 to 4 are
                    // used.
                    int _columns = spawnHeight / (columns + 1);
                    int beginColumn = (_columns) * column;
                    column++;
                    column %= columns;
                    int yal = beginColumn + _columns * 2 - p.blocks.length;
                    int startY = MathUtils.random(beginColumn, yal);
                    // startX keeps the piece's full width inside gridCount columns.
                    int startX = MathUtils.random(0, LayoutConstants.gridCount - p.blocks[0].length);
                    PuzzleStep step = new PuzzleStep(p, startX, startY);
                    // The flags take the places that ThirdSpawner fills from TransitionSpec's
                    // wallsAllowed, overlapAllowed and edgeAllowed, in that order: walls allowed,
                    // no overlap, no edge.
                    if (grid.tryPlace(step, true, false, false)) {
                        stepPlaced = true;
                        spawned.add(step);
                    }
                    attemtps++;
                }

                // Counted whether or not the piece was placed, so failed placements still move the
                // loop toward its end.
                spawnedArea += p.countNonEmptyBlocks();
            }
            PuzzleStep.setLastDelay(spawned, spawnDepth);
        }
        // Set even when there are no groups, so isSpawning reports true after a single call.
        finished = true;
        return spawned;
    }

    @Override
    protected final void onClear() {
        // Restores the construction-time values and starts densities and thresholds over; finished
        // and grid are left as they are.
        cumulative.clear();
        lastSeenLevel = -1;

        initialCount = 5;
        spawnHeight = defaultSpawnHeight;

        columns = spawnHeight / 5;
        densityIndex = 0;
        attemtps = 0;
        maxAttempts = 5;
    }

    @Override
    public final Object saveState() {
        // Only finished is saved; thresholds and the density index are not.
        return new SecondSpawnerState(this.finished);
    }

    public static void clearShared() {
        sharedDone = false;
    }

}
