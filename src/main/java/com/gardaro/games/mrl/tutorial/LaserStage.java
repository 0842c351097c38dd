/*
 * Runs the laser tutorial stage. It spawns a one-block puzzle, plays hint tweens after a delay and
 * reacts to game events delivered through save(). A 'core_destroyed' event moves it to PASSED,
 * which shows the success messages, sets SUCCESS and unregisters from GameContext.messages. A
 * life-diamond collision moves it to FAILED, which shows the fail messages and goes back to PLAY.
 * onStart() registers the stage for events and resets score, level progress and laser position, so
 * it has to run before any events arrive.
 */
package com.gardaro.games.mrl.tutorial;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Timer;
import com.gardaro.fsm.LeafState;
import com.gardaro.registry.Saveable;
import com.gardaro.games.mrl.prefabs.LifeDiamond;
import com.gardaro.games.mrl.status.LevelProgress;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import com.gardaro.games.mrl.models.screens.LaserPlayerScreen;
import com.gardaro.games.mrl.tutorial2.TutorialController;

public final class LaserStage extends LeafState implements Saveable, Stage {
    /**
     * Puzzle layout filled in by the initializer block below; blocks, blockWalls and blockNames
     * all have the same one-row, one-column shape.
     */
    Puzzle puzzleData = new Puzzle();

    float pauseSeconds = 3f;
    StageState state = StageState.IN;
    Timer messageTimer = new Timer(pauseSeconds);
    /**
     * Delay before the PLAY hints; it restarts whenever PLAY is entered from SPAWN or FAILED.
     */
    Timer delayTimer = new Timer(TutorialController.arrowSize);
    /**
     * Guards FAILED: no fail message is shown until it expires, and each collision restarts it.
     */
    Timer blinkTimer = new Timer(1f);
    int successIndex = 0;
    Message[] successDialogs = {
            new Message(": )", TutorialMessages.getPosition().x, TutorialMessages.getPosition().y, pauseSeconds, DialogEmotion.HAPPY),
    };
    /**
     * Position in failDialogs; save() sets it back to 0 on every collision so the fail messages
     * replay each time.
     */
    int failIndex = 0;

    Message[] failDialogs = {
            new Message(": (", TutorialMessages.getPosition().x, TutorialMessages.getPosition().y, pauseSeconds, DialogEmotion.SAD),
    };
    boolean menuShown = false;

    LaserPhase phase = LaserPhase.SPAWN;

    {
        puzzleData.blocks = new BlockType[][]{
                {BlockType.COR},
        };
        puzzleData.blockWalls = new String[][]{
                {"0222"},
        };
        puzzleData.blockNames = new String[][]{
                {"****"},
        };
    }

    @Override
    public void update() {
        switch (phase) {
            case SPAWN:
                // The spawn happens once, because the phase moves to PLAY in the same tick.
                PuzzleLevel.getInstance().spawnPattern(puzzleData, 3, -10);
                phase = LaserPhase.PLAY;
                delayTimer.reset();
                break;
            case PLAY:
                if (delayTimer.isExpired(true)) {
                    // Hint targets are board positions derived from layout constants, for example
                    // originY plus eight tile heights.
                    TutorialTweens.fadeIn(LayoutConstants.originY + LayoutConstants.tileSize * 8);
                    TutorialTweens.pulse(LayoutConstants.badgeX);
                    TutorialTweens.slideTo(LayoutConstants.originX + LayoutConstants.boardSize / 2f, LayoutConstants.originY + LayoutConstants.tileSize * 8f);
                }
                break;
            case FAILED:
                if (blinkTimer.isExpired(false)) {

                    // Fail messages cycle like the success ones. Once failIndex reaches
                    // failDialogs.length (1 here), the stage returns to PLAY with a fresh delay.
                    if (messageTimer.isExpired(true)) {
                        if (failIndex >= failDialogs.length) {
                            phase = LaserPhase.PLAY;
                            delayTimer.reset();
                            return;
                        }
                        TutorialMessages.showMessage(failDialogs[failIndex]);
                        messageTimer.duration = failDialogs[failIndex++].scale;
                        messageTimer.reset();
                    }
                }
                break;
            case PASSED:
                if (messageTimer.isExpired(true)) {
                    // After the last message the stage reports SUCCESS and stops receiving events.
                    if (successIndex >= successDialogs.length) {
                        state = StageState.SUCCESS;
                        GameContext.messages.unregister(this);
                        return;
                    }
                    TutorialMessages.showMessage(successDialogs[successIndex]);
                    messageTimer.duration = successDialogs[successIndex++].scale;
                    messageTimer.reset();
                }
                break;
        }
    }

    /**
     * Only the event name is checked and data is never read; any other name leaves the phase
     * unchanged.
     */
    @Override
    public void save(String message, ObjectMap data) {
        if (message.equals("core_destroyed")) {
            phase = LaserPhase.PASSED;
        } else if (message.equals(LifeDiamond.collisionEventName)) {
            phase = LaserPhase.FAILED;

            blinkTimer.reset();
            failIndex = 0;
            menuShown = false;
        }
    }

    @Override
    public Array getSnapshot() {
        Array group = new Array();
        group.add("puzzle_message_group");
        group.add(LifeDiamond.lifeDiamondName);
        return group;
    }

    @Override
    public Object copy() {
        return new LaserStage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The lives are restarted with 1 only when no free mirror is available.
        if (!LifeManager.getInstance().hasFreeMirror()) {
            LifeManager.getInstance().restart(1);
        }
        ScoreManager.getInstance().reset();
        LevelProgress.getInstance().reset();
        LevelProgress.getInstance().setDisplayEnabled(false);
        LaserPlayerScreen.getInstance().resetLaserPosition();
        GameContext.messages.register(this);
    }

    @Override
    public StageState getState() {
        return state;
    }

    enum LaserPhase {
        SPAWN, PLAY, PASSED, FAILED
    }
}
