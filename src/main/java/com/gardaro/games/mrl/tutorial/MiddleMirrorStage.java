/*
 * Runs the middle-mirror tutorial stage, which uses no puzzle events. update() waits until the
 * 'middleMirror' group holds a mirror that is not removable and is on the stack. It then attaches
 * a finger pointer to the mirror returned by TutorialController.findMirror(true). After a delay it
 * plays a slide tween whenever the delay timer expires, until onActionPerformed() moves to PASSED.
 * PASSED shows the closing messages and then sets SUCCESS.
 */
package com.gardaro.games.mrl.tutorial;

import com.badlogic.gdx.math.Vector2;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.agent.Timer;
import com.gardaro.fsm.LeafState;
import com.gardaro.b.prefab.ImageDefinition;
import com.gardaro.resources.ResourceDescriptor;
import com.gardaro.resources.ResourceType;
import com.gardaro.games.mrl.behaviors.AnchorSide;
import com.gardaro.games.mrl.behaviors.TutorialComponent;
import com.gardaro.games.mrl.menu.RenderGraphScreen;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.tutorial2.Tickable;
import com.gardaro.games.mrl.tutorial2.TutorialController;

public final class MiddleMirrorStage extends LeafState implements Tickable, Stage {

    float pauseSeconds = 3f;
    StageState state = StageState.IN;
    Timer messageTimer = new Timer(pauseSeconds);
    /**
     * Delay before the slide hint; it starts when the pointer is attached.
     */
    Timer delayTimer = new Timer(TutorialController.arrowSize);
    int dialogIndex = 0;
    Message[] dialogs = {
            new Message(": )", TutorialMessages.getPosition().x, TutorialMessages.getPosition().y, pauseSeconds, DialogEmotion.HAPPY),
    };
    MiddleMirrorPhase phase = MiddleMirrorPhase.SEEK_MIRROR;

    @Override
    public void update() {
        switch (phase) {
            case SEEK_MIRROR:
                // Wait for a middle mirror that is still in play and sitting on the stack
                Entity sameMirror = null;
                // Takes the first group member that passes both checks, skipping removable mirrors
                // and mirrors that are not on the stack.
                for (Entity entity : (Iterable<Entity>) GameContext.entities.getGroup("middleMirror")) {
                    if (TutorialController.isRemovable(entity) || !LifeManager.getInstance().isOnStack(entity)) {
                        continue;
                    } else {
                        sameMirror = entity;
                        break;
                    }
                }
                if (sameMirror == null) {
                    // No suitable mirror yet, so the scan repeats on the next tick.
                    return;
                }
                TutorialController tutorialController = TutorialController.getInstance();
                // The pointer goes on the entity from findMirror(true), which is looked up
                // separately from the mirror found by the scan.
                Entity stackedMirror = TutorialController.findMirror(true);
                // The finger is rotated 180 with a 12-unit vertical offset, sized from
                // fadeDuration like the other finger pointers, and anchored to the stack side.
                ImageDefinition pointerDefinition = new ImageDefinition();
                pointerDefinition.rotation = 180;
                pointerDefinition.setOffset(new Vector2(0, 12));
                pointerDefinition.tint = tutorialController.pointerTint;
                pointerDefinition.setFlipped(true);
                pointerDefinition.name = "POINTER";
                pointerDefinition.resource = new ResourceDescriptor(ResourceType.TEXTURE, "data/texture/ui/finger.png");
                pointerDefinition.setHeight(tutorialController.fadeDuration * tutorialController.scale);
                pointerDefinition.setWidth(tutorialController.fadeDuration);

                pointerDefinition.layer = 7;
                pointerDefinition.zOrder = 1;
                pointerDefinition.renderGraph = RenderGraphScreen.renderGraphName2;
                TutorialComponent pointerComponent = new TutorialComponent(new ImageDefinition[]{pointerDefinition}, AnchorSide.STACK, this);
                pointerComponent = tutorialController.add(pointerComponent);
                stackedMirror.agent.addNamedBehavior(TutorialComponent.COMPONENT_NAME, pointerComponent);

                // Leaving SEEK_MIRROR here stops the pointer from being attached again on later
                // ticks.
                phase = MiddleMirrorPhase.POINT;
                delayTimer.reset();
                break;
            case POINT:
                if (delayTimer.isExpired(true)) {
                    // Slides to originX plus half of boardSize and originY plus three tile
                    // heights.
                    TutorialTweens.slideTo(LayoutConstants.originX + LayoutConstants.boardSize / 2f, LayoutConstants.originY + LayoutConstants.tileSize * 3f);
                }
                break;
            case PASSED:
                // With one message, the first expiry shows it and the second sets SUCCESS.
                if (messageTimer.isExpired(true)) {
                    if (dialogIndex >= dialogs.length) {
                        state = StageState.SUCCESS;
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
    public void onActionPerformed() {
        phase = MiddleMirrorPhase.PASSED;
    }

    @Override
    public Object copy() {
        return new MiddleMirrorStage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the lives with 1 every time the stage starts.
        LifeManager.getInstance().restart(1);

    }

    @Override
    public StageState getState() {
        return state;
    }

    enum MiddleMirrorPhase {
        SEEK_MIRROR, POINT, PASSED
    }
}
