/*
 * Runs boss levels on top of PuzzleRunner's spawn loop: the constructor marks which cycles get a
 * boss, onReset decides whether this cycle spawns one, nextSteps hands out the next SpawnSequence,
 * and update slows the fall while the boss is on screen. Once the boss body sinks to the panel's
 * midway height, pause resets gravity and starts a timer of the sequence's startTime; when it
 * expires, resume restores default gravity. saveState and applySavedState carry that phase, the
 * elapsed time and the sequence index across a save. The static forced sequence overrides every
 * instance's choice until clearForcedSequence runs.
 */
package com.gardaro.games.mrl.models.puzzles;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectMap.Values;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.core.TimeManager;
import com.gardaro.agent.Timer;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.behaviors.BlockPart;
import com.gardaro.games.mrl.behaviors.BossComponent;
import com.gardaro.games.mrl.behaviors.GravityBehavior;
import com.gardaro.games.mrl.models.LayoutConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BossPuzzle extends PuzzleRunner {
    /**
     * Static, so a forced sequence replaces the pick of every BossPuzzle; nextSteps checks it
     * first.
     */
    public static SpawnSequence forcedSequence;
    static boolean forceSequence = false;
    Entity bossBody;
    int bossDepth;
    Logger log;
    String canonicalName;
    int stepIndex;
    boolean spawning;
    boolean awaitingNext;
    boolean running;
    int spawnLevel;
    Array defaultSteps;
    TimerPhase state;
    Timer timer;
    float midwayHeight;
    Array sequences;
    /**
     * One Boolean per cycle of the board, true where a boss sequence is due.
     */
    Array bossFlags;

    public static void clearForcedSequence() {
        forcedSequence = null;
        forceSequence = false;
    }


    public BossPuzzle(PuzzleLevel board, Array sequences) {
        super(board);
        this.log = LoggerFactory.getLogger(BossPuzzle.class);
        this.canonicalName = BossPuzzle.class.getCanonicalName();
        this.stepIndex = 0;
        this.spawning = false;
        this.awaitingNext = false;
        this.running = false;
        this.spawnLevel = 0;
        this.defaultSteps = new Array();
        this.state = TimerPhase.STARTED;
        this.timer = new Timer();
        this.midwayHeight = LayoutConstants.originY + LayoutConstants.panelHeight / 2.0F;
        this.sequences = sequences;
        this.bossFlags = new Array();

        for (int i = 0; i < this.board.totalCycles; ++i) {
            this.bossFlags.add(Boolean.valueOf(false));
        }

        // Spread the boss sequences evenly over the levels, counting back from the last one.
        double remainder = (double) this.board.totalCycles % this.sequences.size;
        // Example: 10 cycles and 3 sequences give remainder 1 and spacing 3, so the loop below
        // flags cycles 9, 6 and 3 and stops before 0.
        int spacing = (int) ((this.board.totalCycles - remainder) / this.sequences.size);

        for (double index = this.board.totalCycles - 1; index >= remainder; index -= (double) spacing) {
            this.bossFlags.set((int) index, Boolean.valueOf(true));
        }

        this.log.info("-------------------BOSS STATE--------------------------");
        this.log.info("Bosses: " + this.sequences.size);
        this.log.info("Steps:" + this.bossFlags);
        this.log.info("-------------------------------------------------------");
    }

    private void resume() {
        System.out.println("Resuming");
        GravityBehavior.useDefaultGravity();
        this.state = TimerPhase.RESUMED;
    }

    private void pause() {
        System.out.println("Pausing");
        this.timer.reset();
        GravityBehavior.resetGravity();
        this.state = TimerPhase.PAUSED;
    }

    @Override
    protected final void onBlockAdded(GravityBehavior block) {
        Values iterator = block.components.values();

        while (iterator.hasNext()) {
            BlockPart part = (BlockPart) iterator.next();
            if (part instanceof BossComponent) {
                this.bossBody = part.world;
                return;
            }
        }

    }

    @Override
    protected final void applySavedState(Object state) {
        System.out.println("Loading saved cookie");
        BossState bossState = (BossState) state;
        this.running = bossState.running;
        this.stepIndex = bossState.stepIndex;
        this.state = bossState.state;
        // pause runs before the timer is restored, because its reset would otherwise overwrite the
        // restored start time.
        if (this.state.equals(TimerPhase.PAUSED)) {
            this.pause();
        }

        this.timer.duration = bossState.duration;
        this.timer.reset();
        // Shifting the start back by the saved elapsed time lets a paused boss wait only for what
        // remained of its timer.
        this.timer.startTime = TimeManager.getElapsed() - bossState.elapsed;
        this.bossDepth = bossState.bossDepth;
    }

    @Override
    public final void update() {
        if (!this.running) {
            if (this.allBodiesSettled()) {
                this.layoutSteps(this.nextSteps());
            }
        } else {
            // Once every tracked body has settled below the clearance line the level ends, and
            // default gravity is restored even if the boss phase never resumed.
            if (this.allBodiesSettled()) {
                this.resume();
                this.finished = true;
            }

            if (!this.finished) {
                switch (this.state) {
                    case STARTED:
                        // The boss body's y plus its depth in tiles is compared with the panel
                        // midpoint; reaching it pauses only once, since the state then leaves
                        // STARTED.
                        boolean reachedMidway = PhysicsMath.getDirection(this.bossBody).y + this.bossDepth * LayoutConstants.tileSize <= this.midwayHeight;
                        if (reachedMidway) {
                            this.pause();
                        }
                        break;
                    case PAUSED:
                        boolean expired = this.timer.isExpired(false);
                        if (expired) {
                            this.resume();
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    @Override
    protected final void onReset() {
        this.state = TimerPhase.STARTED;
        this.running = false;
        this.awaitingNext = false;
        int level = this.board.cycleCount;
        boolean bossDue = (Boolean) this.bossFlags.get(level);
        boolean onBoundary;
        // At level 0 the general formula below reduces to the same test; e.g. with
        // startCycleFactor 2 and cycleLength 10, level 0 matches transition 7 and level 1 matches
        // transition 17.
        if (level == 0) {
            if (this.board.transitionCount == PuzzleLevel.startCycleFactor * 4 - 1) {
                onBoundary = true;
            } else {
                onBoundary = false;
            }
        } else if (this.board.cycleCount * this.board.cycleLength + PuzzleLevel.startCycleFactor * 4 - this.board.transitionCount == 1.0D) {
            onBoundary = true;
        } else {
            onBoundary = false;
        }

        // A boss spawns only when its cycle is flagged and the transition lands on that boundary.
        this.spawning = bossDue && onBoundary;
        this.spawnLevel = level;
    }

    @Override
    protected final Array nextSteps() {
        this.running = true;
        Array steps;
        // Priority is the forced sequence, then the forceSequence flag with the default steps,
        // then the due boss sequence; setLastDelay sorts a sequence and gives its highest step
        // rowCount rows of clearance.
        if (forcedSequence != null) {
            this.timer.duration = forcedSequence.startTime;
            this.bossDepth = forcedSequence.startDepth;
            PuzzleStep.setLastDelay(forcedSequence.steps, LayoutConstants.rowCount);
            steps = forcedSequence.steps;
        } else if (forceSequence) {
            steps = this.defaultSteps;
        } else if (this.spawning) {
            // stepIndex advances once per boss laid out, so sequences are used in list order.
            SpawnSequence seq = (SpawnSequence) this.sequences.get(this.stepIndex++);
            this.timer.duration = seq.startTime;
            this.bossDepth = seq.startDepth;
            PuzzleStep.setLastDelay(seq.steps, LayoutConstants.rowCount);
            steps = seq.steps;
        } else {
            steps = this.defaultSteps;
        }

        return steps;
    }

    @Override
    protected final boolean isSpawning() {
        return this.running;
    }

    @Override
    protected final void onClear() {
        this.stepIndex = 0;
        this.spawning = false;
        this.running = false;
        this.spawnLevel = 0;
    }

    @Override
    protected final void onStart() {
        this.running = true;
        // Starting mid-boss counts that sequence as used and sends BOSS_DESTROYED_MSG with a null
        // SIMULATION entry.
        if (this.spawning) {
            this.stepIndex++;
            ObjectMap msg = new ObjectMap();
            msg.put("SIMULATION", (Object) null);
            GameContext.messages.send(BossComponent.BOSS_MSG_GROUP, BossComponent.BOSS_DESTROYED_MSG, msg);
        }

    }

    @Override
    public final Object saveState() {
        BossState bossState = new BossState();
        bossState.running = this.running;
        bossState.stepIndex = this.stepIndex;
        bossState.state = this.state;
        bossState.duration = this.timer.duration;
        // Stored as time since the timer started, so applySavedState can rebuild startTime against
        // a new clock.
        bossState.elapsed = (float) (TimeManager.getElapsed() - this.timer.startTime);
        bossState.bossDepth = this.bossDepth;
        return bossState;
    }
}
