/*
 * Runs the right-mirror tutorial stage. onStart() resets score, lives, middle mirrors and level
 * progress, hides the progress display and resets the laser. It then attaches an arrow pointer to
 * the entity named 'rightMirror' and registers for events. update() spawns a single-block puzzle
 * and plays hint tweens after a delay. Any event delivered to save() moves the stage to PASSED,
 * whose messages end in SUCCESS and unregistering; there is no failure branch.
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
import com.gardaro.games.mrl.status.LevelProgress;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.status.ScoreManager;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.puzzles.BlockType;
import com.gardaro.games.mrl.models.puzzles.Puzzle;
import com.gardaro.games.mrl.models.puzzles.PuzzleLevel;
import com.gardaro.games.mrl.models.screens.LaserPlayerScreen;
import com.gardaro.games.mrl.tutorial2.Tickable;
import com.gardaro.games.mrl.tutorial2.TutorialController;

public final class RightMirrorStage extends LeafState implements Saveable, Tickable, Stage {
    /**
     * One-block puzzle; blockWalls and blockNames each hold one string matching the single block.
     */
    Puzzle puzzleData = new Puzzle();

    float pauseSeconds = 3f;
    StageState state = StageState.IN;
    Timer messageTimer = new Timer(pauseSeconds);
    /**
     * Delay before the PLAY hints; it starts when the puzzle spawns.
     */
    Timer delayTimer = new Timer(TutorialController.arrowSize);
    int dialogIndex = 0;
    Message[] dialogs = {
            new Message(": )", TutorialMessages.getPosition().x, TutorialMessages.getPosition().y, pauseSeconds, DialogEmotion.HAPPY),
    };
    RightMirrorPhase phase = RightMirrorPhase.SPAWN;

    {
        puzzleData.blocks = new BlockType[][]{
                {BlockType.COR},
        };
        puzzleData.blockWalls = new String[][]{
                {"0022"},
        };
        puzzleData.blockNames = new String[][]{
                {"****"},
        };
    }

    @Override
    public void update() {
        switch (phase) {
            case SPAWN:
                // Runs once, because PLAY follows in the same tick.
                PuzzleLevel.getInstance().spawnPattern(puzzleData, 3, -10);
                phase = RightMirrorPhase.PLAY;
                delayTimer.reset();
                break;
            case PLAY:
                if (delayTimer.isExpired(true)) {
                    // Fade and pulse targets come from layout constants, for example originY plus
                    // seven tile heights.
                    TutorialTweens.fadeIn(LayoutConstants.originY + LayoutConstants.tileSize * 7);
                    TutorialTweens.pulse(LayoutConstants.badgeX);
                }
                break;
            case PASSED:
                // With one message, the first expiry shows it and the second sets SUCCESS and
                // stops events.
                if (messageTimer.isExpired(true)) {
                    if (dialogIndex >= dialogs.length) {
                        state = StageState.SUCCESS;
                        GameContext.messages.unregister(this);
                        return;
                    }
                    TutorialMessages.showMessage(dialogs[dialogIndex]);
                    messageTimer.duration = dialogs[dialogIndex++].scale;
                    messageTimer.reset();
                }
                break;
        }
    }

    @Override
    public void save(String message, ObjectMap data) {
        phase = RightMirrorPhase.PASSED;
    }

    @Override
    public Array getSnapshot() {
        Array group = new Array();
        group.add("puzzle_message_group");
        return group;
    }

    @Override
    public Object copy() {
        return new RightMirrorStage();
    }

    @Override
    public void onStart() {
        super.onStart();
        LaserPlayerScreen screen = LaserPlayerScreen.getInstance();
        // All of these resets run before the pointer is built, so the stage starts with cleared
        // score, lives and progress.
        ScoreManager.getInstance().reset();
        LifeManager.getInstance().reset();
        LaserPlayerScreen.resetMiddleMirrors();
        LevelProgress.getInstance().reset();
        LevelProgress.getInstance().setDisplayEnabled(false);
        screen.resetLaserPosition();
        TutorialController tutorialController = TutorialController.getInstance();
        Entity rightMirror = TutorialController.findByName("rightMirror");
        ImageDefinition pointerDefinition = new ImageDefinition();
        // Rotation and offset come from the controller's messageSpacing and pointerVelocity
        // values, and size and tint from its shared pointer settings.
        pointerDefinition.rotation = tutorialController.messageSpacing;
        pointerDefinition.setOffset(tutorialController.pointerVelocity);
        pointerDefinition.name = "POINTER";
        pointerDefinition.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/arrow2.png");
        pointerDefinition.setHeight(tutorialController.pointerOffset);
        pointerDefinition.setWidth(tutorialController.pointerLength);
        pointerDefinition.tint = tutorialController.pointerTint;

        pointerDefinition.layer = 7;
        pointerDefinition.zOrder = 1;
        pointerDefinition.renderGraph = RenderGraphScreen.renderGraphName2;
        TutorialComponent pointerComponent = new TutorialComponent(new ImageDefinition[]{pointerDefinition}, AnchorSide.RIGHT, this);
        // The instance returned by the controller is the one attached to the mirror.
        pointerComponent = tutorialController.add(pointerComponent);
        rightMirror.agent.addNamedBehavior(TutorialComponent.COMPONENT_NAME, pointerComponent);
        // Registration comes last, after the pointer is in place.
        GameContext.messages.register(this);
    }

    @Override
    public StageState getState() {
        return state;
    }

    @Override
    public void onActionPerformed() {}

    enum RightMirrorPhase {
        SPAWN, PLAY, PASSED
    }
}
