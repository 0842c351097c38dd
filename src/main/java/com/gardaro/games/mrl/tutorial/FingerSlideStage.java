/*
 * Runs one tutorial stage as a leaf state. The stage waits for a mirror, attaches a finger pointer
 * to it and spawns an ArrowStack entity. It then waits for the action callback, shows a closing
 * message and sends the player to the main menu. update() moves through FingerSlidePhase on each
 * tick, and SETUP retries every tick until TutorialController.findMirror(false) returns an entity.
 * onActionPerformed() is the only way out of POINT, and it destroys the entity spawned in SETUP.
 */
package com.gardaro.games.mrl.tutorial;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Timer;
import com.gardaro.fsm.LeafState;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.PooledEntity;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.AnchorSide;
import com.gardaro.games.mrl.behaviors.TutorialComponent;
import com.gardaro.games.mrl.prefabs.ArrowStack;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.SaveManager;
import com.gardaro.games.mrl.models.screens.LaserPlayerScreen;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import com.gardaro.games.mrl.tutorial2.Tickable;
import com.gardaro.games.mrl.tutorial2.TutorialController;

public final class FingerSlideStage extends LeafState implements Tickable, Stage {

    /**
     * Entity spawned from the ArrowStack prefab in SETUP; it is null until then, and
     * onActionPerformed() destroys it.
     */
    Entity tutorialEntity;
    float pauseSeconds = 3f;
    StageState state = StageState.IN;
    /**
     * Counts down between closing messages; the first message appears once the initial
     * pauseSeconds duration has expired.
     */
    Timer messageTimer = new Timer(pauseSeconds);
    int dialogIndex = 0;
    Message[] dialogs = {
            new Message(": )", TutorialMessages.getPosition().x, TutorialMessages.getPosition().y, pauseSeconds, DialogEmotion.HAPPY),
    };
    FingerSlidePhase phase = FingerSlidePhase.SETUP;

    @Override
    public void update() {
        // POINT has no case, so update() does nothing in that phase until onActionPerformed()
        // switches to PASSED.
        switch (phase) {
            case SETUP:
                TutorialController tutorialController = TutorialController.getInstance();
                // No mirror yet, so the phase stays at SETUP and the lookup repeats on the next
                // tick.
                if (TutorialController.findMirror(false) == null) {
                    return;
                }
                tutorialController = TutorialController.getInstance();
                Entity mirrorInPlay = TutorialController.findMirror(false);
                // The finger image is sized from the controller's fadeDuration, with the height
                // multiplied by its scale. It is drawn on layer 7 of the render graph named by
                // RenderGraphScreen.renderGraphName2.
                ImageDefinition pointerDefinition = new ImageDefinition();
                pointerDefinition.rotation = 90;
                pointerDefinition.setOffset(new Vector2(16f, 0));
                pointerDefinition.tint = tutorialController.pointerTint;
                pointerDefinition.setFlipped(true);
                pointerDefinition.name = "POINTER";
                pointerDefinition.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/finger.png");
                pointerDefinition.setHeight(tutorialController.fadeDuration * tutorialController.scale);
                pointerDefinition.setWidth(tutorialController.fadeDuration);

                pointerDefinition.layer = 7;
                pointerDefinition.zOrder = 1;
                pointerDefinition.renderGraph = RenderGraphScreen.renderGraphName2;
                // The component is registered with the controller first, and the instance returned
                // by add() is attached to the mirror under the shared component name.
                TutorialComponent pointerComponent = new TutorialComponent(new ImageDefinition[]{pointerDefinition}, AnchorSide.MIDDLE, this);
                mirrorInPlay.agent.addNamedBehavior(TutorialComponent.COMPONENT_NAME, tutorialController.add(pointerComponent));

                // A placement and an entity are taken from their pools and set up as an ArrowStack
                // prefab before spawning.
                PrefabModel placement = PrefabModel.obtain();
                placement.x = LayoutConstants.centerY;
                placement.y = LayoutConstants.centerX;
                PooledEntity prefab = PooledEntity.obtain();
                prefab.setup(ArrowStack.class.getSimpleName(), placement);
                tutorialEntity = GameContext.entities.spawn(prefab);
                // Moving to POINT in the same tick makes the spawn in SETUP happen only once.
                phase = FingerSlidePhase.POINT;
                break;
            case PASSED:
                // Each expiry shows the next message and sets the timer to that message's scale.
                // With one message, the first expiry shows dialogs[0] and makes dialogIndex 1; the
                // second finds 1 >= 1 and finishes.
                if (messageTimer.isExpired(true)) {
                    if (dialogIndex >= dialogs.length) {
                        // On finishing, state becomes SUCCESS and the screen manager is asked for
                        // MAIN_MENU. The tutorial is marked complete before save(), so the saved
                        // data includes the completion.
                        state = StageState.SUCCESS;
                        GameContext.messages.send(ScreenManager.NAME, "MAIN_MENU", null);
                        SaveManager.completeTutorial();
                        SaveManager.save();
                        return;
                    }
                    TutorialMessages.showMessage(dialogs[dialogIndex]);
                    messageTimer.duration = dialogs[dialogIndex++].scale;
                    messageTimer.reset();
                }
                break;
        }
    }

    /**
     * Ends the pointing phase. It relies on SETUP having spawned tutorialEntity, because the field
     * is still null before that.
     */
    @Override
    public void onActionPerformed() {
        phase = FingerSlidePhase.PASSED;
        tutorialEntity.destroy();

    }

    /**
     * Returns a fresh stage with default fields, so phase, timers and message index start over
     * instead of copying this one.
     */
    @Override
    public Object copy() {
        return new FingerSlideStage();
    }

    @Override
    public void onStart() {
        super.onStart();
        LaserPlayerScreen.getInstance().reset();
        // The life is created at originX plus half of boardSize and originY plus half of
        // panelHeight.
        LifeManager.getInstance().createLife(LayoutConstants.originX + LayoutConstants.boardSize / 2f, LayoutConstants.originY + LayoutConstants.panelHeight / 2f);

    }

    @Override
    public StageState getState() {
        return state;
    }

    /**
     * SETUP waits for a mirror and builds the pointer, POINT waits for the action, and PASSED
     * plays the closing messages.
     */
    enum FingerSlidePhase {
        SETUP, POINT, PASSED
    }
}
