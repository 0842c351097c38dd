/*
 * Runs the left-mirror tutorial stage. onStart() attaches an arrow pointer to the entity named
 * 'leftMirror' and registers for events, and update() spawns a two-block puzzle and plays hint
 * tweens. A 'core_destroyed' event passes the stage only when its score equals targetScore. Any
 * other score moves it to FAILED, which resets the laser screen once, shows the fail messages and
 * respawns the puzzle. PASSED shows the success messages, then sets SUCCESS and unregisters.
 * save() and update() share the phase, timers and indexes, so each event decides which branch the
 * following ticks run.
 */
package com.gardaro.games.mrl.tutorial;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Timer;
import com.gardaro.fsm.LeafState;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.registry.Saveable;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.AnchorSide;
import com.gardaro.games.mrl.behaviors.TutorialComponent;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import com.gardaro.games.mrl.models.screens.LaserPlayerScreen;
import com.gardaro.games.mrl.tutorial2.Tickable;
import com.gardaro.games.mrl.tutorial2.TutorialController;

public final class LeftMirrorStage extends LeafState implements Saveable, Tickable, Stage {
    /**
     * Two-row puzzle with one block per row; blockWalls and blockNames hold one string per block
     * in the same rows.
     */
    Puzzle puzzleData = new Puzzle();

    /**
     * Set back to 0 when the puzzle restarts after a failure.
     */
    int elapsed = 0;
    /**
     * Score a 'core_destroyed' event must report to pass. The comparison is done as a float, so
     * 30.0 passes and 29.5 fails.
     */
    int targetScore = 30;
    float pauseSeconds = 3f;
    StageState state = StageState.IN;
    Timer messageTimer = new Timer(pauseSeconds);
    /**
     * Wait after a failing result before the FAILED branch acts; save() restarts it.
     */
    Timer delayTimer = new Timer(1f);
    /**
     * Delay before the PLAY hint tweens; it restarts on every spawn.
     */
    Timer introTimer = new Timer(TutorialController.arrowSize);
    /**
     * Makes the laser screen reset run once per failure; it is cleared again when the puzzle
     * restarts.
     */
    boolean menuShown = false;
    int dialogIndex = 0;
    Message[] successDialogs = {
            new Message(": )", TutorialMessages.getPosition().x, TutorialMessages.getPosition().y, pauseSeconds, DialogEmotion.HAPPY),
    };
    int failDialogIndex = 0;

    Message[] failDialogs = {
            new Message(": (", TutorialMessages.getPosition().x, TutorialMessages.getPosition().y, pauseSeconds, DialogEmotion.SAD),
    };
    LeftMirrorPhase phase = LeftMirrorPhase.SPAWN;

    {
        puzzleData.blocks = new BlockType[][]{
                {BlockType.MTR},
                {BlockType.COR},
        };
        puzzleData.blockWalls = new String[][]{
                {"0000"},
                {"0022"},
        };
        puzzleData.blockNames = new String[][]{
                {"****"},
                {"****"},
        };
    }

    @Override
    public void update() {
        switch (phase) {
            case SPAWN:
                // Runs once. After a failure, the puzzle is respawned from FAILED rather than by
                // coming back here.
                PuzzleLevel.getInstance().spawnPattern(puzzleData, 2, -10);
                phase = LeftMirrorPhase.PLAY;
                introTimer.reset();
                break;
            case PLAY:
                // Hints start only after the intro delay set at spawn has expired.
                if (introTimer.isExpired(true)) {
                    TutorialTweens.fadeOut(LayoutConstants.originY + LayoutConstants.tileSize * 7);
                    TutorialTweens.pulse(LayoutConstants.badgeY);
                }
                break;
            case FAILED:
                if (delayTimer.isExpired(false)) {
                    // The laser screen is reset on the first tick after the delay, not on every
                    // tick.
                    if (!menuShown) {
                        LaserPlayerScreen.getInstance().reset();
                        menuShown = true;
                    }
                    if (messageTimer.isExpired(true)) {
                        if (failDialogIndex >= failDialogs.length) {
                            // Start the puzzle over once all fail messages were shown
                            phase = LeftMirrorPhase.PLAY;
                            menuShown = false;
                            elapsed = 0;
                            failDialogIndex = 0;
                            // The same puzzle is respawned and the intro delay restarted, so PLAY
                            // shows its hints again. With one fail message, the first expiry shows
                            // it and sets failDialogIndex to 1, and the second expiry reaches this
                            // branch.
                            PuzzleLevel.getInstance().spawnPattern(puzzleData, 2, -10);
                            introTimer.reset();
                            return;
                        }
                        TutorialMessages.showMessage(failDialogs[failDialogIndex]);
                        messageTimer.duration = failDialogs[failDialogIndex++].scale;
                        messageTimer.reset();
                    }

                }
                break;
            case PASSED:

                // Success messages follow the same expire, show and reset cycle; with one entry,
                // the second expiry sets SUCCESS.
                if (messageTimer.isExpired(true)) {
                    if (dialogIndex >= successDialogs.length) {
                        state = StageState.SUCCESS;
                        GameContext.messages.unregister(this);
                        return;
                    }
                    TutorialMessages.showMessage(successDialogs[dialogIndex]);
                    messageTimer.duration = successDialogs[dialogIndex++].scale;
                    messageTimer.reset();
                }
                break;
        }
    }

    @Override
    public void save(String message, ObjectMap data) {
        if (message.equals("core_destroyed")) {
            // Only the full score counts as a pass
            float score = (Float) data.get("score");
            if (score == targetScore) {
                phase = LeftMirrorPhase.PASSED;
            } else {
                phase = LeftMirrorPhase.FAILED;
                // Starting delayTimer here makes FAILED wait before it resets the screen.
                delayTimer.reset();
            }
        }
    }

    @Override
    public Array getSnapshot() {
        Array group = new Array();
        group.add("puzzle_message_group");
        return group;
    }

    @Override
    public Object copy() {
        return new LeftMirrorStage();
    }

    @Override
    public void onStart() {
        super.onStart();
        LaserPlayerScreen.getInstance().reset();
        GameContext.messages.register(this);
        TutorialController tutorialController = TutorialController.getInstance();
        Entity entity = TutorialController.findByName("leftMirror");
        ImageDefinition definition = new ImageDefinition();
        // Rotation, offset, size and tint all come from the controller's shared pointer settings,
        // and the arrow is anchored to the left side.
        definition.rotation = tutorialController.pointerRotation;
        definition.setOffset(tutorialController.pointerPosition);
        definition.name = "POINTER";
        definition.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/arrow2.png");
        definition.setHeight(tutorialController.pointerOffset);
        definition.tint = tutorialController.pointerTint;
        definition.setWidth(tutorialController.pointerLength);
        definition.layer = 7;
        definition.zOrder = 1;
        definition.renderGraph = RenderGraphScreen.renderGraphName2;
        TutorialComponent pointerComponent = new TutorialComponent(new ImageDefinition[]{definition}, AnchorSide.LEFT, this);
        // The instance returned by the controller is the one attached, not the one constructed
        // above.
        pointerComponent = tutorialController.add(pointerComponent);
        entity.agent.addNamedBehavior(TutorialComponent.COMPONENT_NAME, pointerComponent);
        // Also registers this stage with the controller through addLaser.
        TutorialController.getInstance().addLaser(this);
    }

    @Override
    public StageState getState() {
        return state;
    }

    @Override
    public void onActionPerformed() {}

    enum LeftMirrorPhase {
        SPAWN, PLAY, PASSED, FAILED
    }
}
