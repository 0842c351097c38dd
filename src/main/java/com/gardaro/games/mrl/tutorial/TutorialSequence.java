/*
 * Runs one tutorial stage as a small state machine. update advances TutorialStep: it spawns a
 * two-block pattern and shows hint prefabs while waiting. After a core_destroyed event, a success
 * plays the success messages and reports SUCCESS; a failure resets the laser screen, plays the
 * fail messages and respawns the pattern. save receives events and moves the step, onStart
 * registers the stage for messages and attaches its pointer through TutorialController, and
 * SucceededTask reads getState.
 */
package com.gardaro.games.mrl.tutorial;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Timer;
import com.gardaro.fsm.LeafState;
import com.gardaro.registry.Saveable;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import com.gardaro.games.mrl.models.screens.LaserPlayerScreen;
import com.gardaro.games.mrl.tutorial2.Tickable;
import com.gardaro.games.mrl.tutorial2.TutorialController;

public final class TutorialSequence extends LeafState implements Saveable, Tickable, Stage {
    Puzzle blocks;
    int puzzlesDestroyed;
    int targetScore;
    Timer timer;
    float delay;
    StageState status;
    Message[] successMessages;
    Message[] failMessages;
    Timer failTimer;
    Timer puzzleTimer;
    int successIndex;
    int failIndex;
    boolean waiting;
    TutorialStep step;

    public TutorialSequence() {
        this.blocks = new Puzzle();
        this.puzzlesDestroyed = 0;
        this.targetScore = 40;
        this.delay = 3.0F;
        this.status = StageState.IN;
        this.timer = new Timer(this.delay);
        this.failTimer = new Timer(1.0F);
        // The hint timer reuses TutorialController.arrowSize, 12, as its duration.
        this.puzzleTimer = new Timer(TutorialController.arrowSize);
        this.waiting = false;
        this.successIndex = 0;
        this.failIndex = 0;
        this.step = TutorialStep.INITIAL;
        this.blocks.blocks = new BlockType[][]{{BlockType.MMM, BlockType.COR}};
        this.blocks.blockWalls = new String[][]{{"2202", "2020"}};
        this.blocks.blockNames = new String[][]{{"****", "****", "****"}};
        // Messages are placed at TutorialMessages.getPosition, so building this object needs the
        // camera; each message uses delay, 3, as its display duration.
        this.successMessages = new Message[]{new Message(": )", TutorialMessages.getPosition().x, TutorialMessages.getPosition().y, this.delay, DialogEmotion.POSITIVE)};
        this.failMessages = new Message[]{new Message(": (", TutorialMessages.getPosition().x, TutorialMessages.getPosition().y, this.delay, DialogEmotion.NEGATIVE)};
    }

    @Override
    public final void update() {
        switch (this.step) {
            case INITIAL: {
                PuzzleLevel.getInstance().spawnPattern(this.blocks, 2, -10);
                this.step = TutorialStep.RUNNING;
                this.puzzleTimer.reset();
                break;
            }
            case RUNNING:
                // When the hint timer runs out and no puzzle has been destroyed yet, a pulse is
                // shown 2.5 tiles right of originX. After a puzzle has been destroyed, a fade-in
                // 6.5 tiles above originY and a pulse at badgeX are used instead.
                if (this.puzzleTimer.isExpired(true)) {
                    if (this.puzzlesDestroyed == 0) {
                        TutorialTweens.pulse(LayoutConstants.originX + LayoutConstants.tileSize * 2.5F);
                        break;
                    }
                    TutorialTweens.fadeIn(LayoutConstants.originY + LayoutConstants.tileSize * 6.5F);
                    TutorialTweens.pulse(LayoutConstants.badgeX);
                }
                break;
            case FAILED:
                if (this.failTimer.isExpired(false)) {
                    // waiting makes the laser screen reset happen once per failure rather than on
                    // every update.
                    if (!this.waiting) {
                        LaserPlayerScreen.getInstance().reset();
                        this.waiting = true;
                    }
                    if (this.timer.isExpired(true)) {
                        // With the single fail message, the first expiry shows it and sets the
                        // timer to its scale, 3. The next expiry finds failIndex 1 at the array
                        // length, so the stage returns to RUNNING with its counters cleared and
                        // the pattern respawned.
                        if (this.failIndex >= this.failMessages.length) {
                            this.step = TutorialStep.RUNNING;
                            this.waiting = false;
                            this.puzzlesDestroyed = 0;
                            PuzzleLevel.getInstance().spawnPattern(this.blocks, 2, -10);
                            this.failIndex = 0;
                            break;
                        }
                        TutorialMessages.showMessage(this.failMessages[this.failIndex]);
                        this.timer.duration = this.failMessages[this.failIndex++].scale;
                        this.timer.reset();
                    }
                }
                break;
            case SUCCEEDED:
                if (this.timer.isExpired(true)) {
                    if (this.successIndex >= this.successMessages.length) {
                        // SucceededTask fires on this. The stage also stops getting messages.
                        this.status = StageState.SUCCESS;
                        GameContext.messages.unregister(this);
                        break;
                    }
                    TutorialMessages.showMessage(this.successMessages[this.successIndex]);
                    this.timer.duration = this.successMessages[this.successIndex++].scale;
                    this.timer.reset();
                }
                break;
        }
    }

    @Override
    public final void save(String key, ObjectMap data) {
        if (key.equals("core_destroyed")) {
            // The Float score must equal targetScore exactly once 40 is widened to 40.0f: 40.0
            // succeeds, while 39.5 or 41 fail. The map must hold a Float under score, or the cast
            // or unboxing throws.
            if (((Float) data.get("score")).floatValue() == this.targetScore) {
                this.step = TutorialStep.SUCCEEDED;
            } else {
                this.step = TutorialStep.FAILED;
                this.failTimer.reset();
            }
        } else if (key.equals("puzzle_destroyed")) {
            // Each destroyed puzzle restarts the hint timer, delaying the next hint.
            this.puzzleTimer.reset();
            ++this.puzzlesDestroyed;
        }
    }

    @Override
    public final Array getSnapshot() {
        Array groups = new Array();
        groups.add("puzzle_message_group");
        return groups;
    }

    @Override
    public final Object copy() {
        // A copy starts fresh at INITIAL and carries no progress from this instance.
        return new TutorialSequence();
    }

    @Override
    public final void onStart() {
        super.onStart();
        LaserPlayerScreen.getInstance().reset();
        GameContext.messages.register(this);
        TutorialController.getInstance().addLaser(this);
    }

    @Override
    public final StageState getState() {
        return this.status;
    }

    /**
     * Intentionally empty; the work happens in update().
     */
    @Override
    public final void onActionPerformed() {
    }

    /**
     * This stage's own progress, apart from the package's TutorialStep (the keys of the tutorial's
     * state machine): the name stands for this enum inside TutorialSequence.
     */
    enum TutorialStep {
        INITIAL, RUNNING, SUCCEEDED, FAILED
    }
}
