package com.gardaro.games.mrl.arena;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.ac;
import com.badlogic.gdx.math.aj;
import com.badlogic.gdx.math.ak;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.o;
import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.utils.ap;
import com.badlogic.gdx.utils.aq;
import com.badlogic.gdx.utils.au;
import com.gardaro.core.Entity;
import com.gardaro.core.GameContext;
import com.gardaro.core.TouchListener;
import com.gardaro.agent.Agent;
import com.gardaro.lifecycle.Lifecycle;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.EntityTags;
import com.gardaro.games.mrl.status.LifeManager;
import com.gardaro.games.mrl.menu.LevelMenu;
import com.gardaro.games.mrl.models.LayoutConstants;
import com.gardaro.games.mrl.models.screens.ScreenManager;
import com.gardaro.games.mrl.models.screens.ScreenState;

/**
 * Tracks up to maxTouches simultaneous drags of touchable mirrors. A drag starts on touch down,
 * follows the pointer in tick and is settled on touch up.
 */
public final class MirrorInputController extends TouchListener implements Lifecycle {
    private static MirrorInputController instance;
    MirrorEntity hitEntity;
    /**
     * Keyed by pointer index. It holds one DragState per finger that is currently dragging
     * something.
     */
    public ao activeTouches;
    com.badlogic.gdx.utils.a_2 dragPool;
    au fixturesUnderCursor;
    Body hitBody = null;
    ak touchPoint;
    aj cursorPosition;
    /**
     * Pointers 0, 1 and 2 are handled. Higher pointer indices are ignored but still reported as
     * handled.
     */
    int maxTouches = 3;
    private aj worldTouch;
    private aj grabOffset;
    o fixtureCallback;

    {
        activeTouches = new ao();
        dragPool = new com.badlogic.gdx.utils.a_2();
        fixturesUnderCursor = new au();
        touchPoint = new ak();
        cursorPosition = new aj();
        worldTouch = new aj();
        grabOffset = new aj();
        fixtureCallback = new FixtureCollector(this);
    }

    private MirrorInputController() {

    }

    private void moveCursor(int screenX, int screenY) {
        GameContext.viewport.b().a(touchPoint.a(screenX, screenY, 0f));
        cursorPosition.a(touchPoint.a, touchPoint.b);

    }

    public static MirrorInputController getInstance() {
        if (instance == null) {
            instance = new MirrorInputController();
        }
        return instance;
    }


    /**
     * Drops only the first drag found with a matching type. Its DragState is not put back in
     * dragPool here.
     */
    public final void removeByType(String type) {
        ap iterator = activeTouches.b();
        while (iterator.hasNext()) {
            aq entry = iterator.a();
            DragState dragState = (DragState) entry.b;
            if (dragState.entity.type.equals(type)) {
                activeTouches.b(entry.a);
                break;
            }
        }
    }

    @Override
    public final boolean a(int screenX, int screenY, int pointer, int button) {
        if (pointer < maxTouches) {
            moveCursor(screenX, screenY);
            float halfWidth = 0.3f;
            float halfHeight = 0.3f;

            // Queries a 0.6 by 0.6 box around the touch. A touch at (2, 5) covers (1.7, 4.7) to
            // (2.3, 5.3).
            GameContext.physicsWorld.b().a(fixtureCallback, touchPoint.a - halfWidth, touchPoint.b - halfHeight, touchPoint.a + halfWidth, touchPoint.b + halfHeight);

            hitEntity = null;
            // The first reported fixture whose agent carries touchableTag wins. That tag's value
            // becomes the MirrorEntity type.
            for (Fixture fixture : (Iterable<Fixture>) fixturesUnderCursor) {
                Agent agent = (Agent) fixture.d();
                if (agent != null && agent.hasProperty(EntityTags.touchableTag)) {
                    hitBody = fixture.a;
                    hitEntity = new MirrorEntity(agent.world, (String) agent.getProperty(EntityTags.touchableTag));
                    worldTouch.a(hitBody.b());
                    // grabOffset is derived from the body's position and the touch point. It
                    // becomes the drag's startPosition, which tick combines with the cursor so the
                    // mirror keeps its grab point.
                    grabOffset.a(worldTouch.b(touchPoint.a, touchPoint.b));
                    break;
                }
            }
            // Emptied after every query so FixtureCollector's next results do not mix with this
            // one.
            fixturesUnderCursor.a();
            // A body already marked removed never starts a drag.
            if (hitEntity != null && !hitEntity.body.removed) {

                ArenaState.getInstance();
                ArenaState.classifyEntity(hitEntity);
                activeTouches.a(pointer, obtainDrag(hitEntity, grabOffset));
                hitEntity = null;

            }


            return true;
        }
        return true;


    }

    /**
     * Reuses a pooled DragState when one is available. The stored entity and startPosition are
     * replaced, but dragPosition keeps whatever the last drag left there.
     */
    private DragState obtainDrag(MirrorEntity entity, aj startPosition) {
        if (dragPool.b == 0) {
            return new DragState(this, entity, startPosition);
        }
        DragState dragState = (DragState) dragPool.a();
        dragState.entity = entity;
        dragState.startPosition.a(startPosition);
        return dragState;
    }


    @Override
    public final boolean isBlocking() {
        return false;
    }

    @Override
    public final boolean b(int screenX, int screenY, int pointer, int button) {
        if (pointer < maxTouches) {
            // Only pointers that started a drag on touch down have anything to settle.
            if (this.activeTouches.c(pointer)) {
                DragState dragState = (DragState) this.activeTouches.a(pointer);
                MirrorEntity entity = dragState.entity;
                if (!entity.body.removed) {
                    ArenaState arenaState = ArenaState.getInstance();
                    switch (entity.type) {
                        case "middleMirror": {
                            Entity middleMirror = entity.body;
                            // A middle mirror released inside the bounds while still on the stack
                            // costs a life. The stack is updated first, then lives is decremented
                            // and listeners are notified.
                            if (arenaState.isInsideBounds(middleMirror)) {
                                LifeManager.getInstance();
                                if (LifeManager.isOnStack(middleMirror)) {
                                    LifeManager lifeManager = LifeManager.getInstance();
                                    lifeManager.logger.a("Removing life . Current " + lifeManager.lives);
                                    LifeManager.removeFromStack(middleMirror);
                                    lifeManager.onStackChanged();
                                    lifeManager.lives--;
                                    lifeManager.logger.a("Removed life . New " + lifeManager.lives);
                                    lifeManager.onLivesChanged();
                                    GameContext.messages.a(ArenaState.inputControllerOutMessage, ArenaState.lifeDroppedArenaMessage, null);
                                    // Leaves the switch, so the outside-bounds branch below is
                                    // skipped.
                                    break;
                                }

                            }
                            // A middle mirror released outside the bounds snaps back to
                            // (arenaWidth, centerX) and is pushed onto the stack unless it is
                            // already there. One released inside while not on the stack is left
                            // where it is.
                            if (!arenaState.isInsideBounds(middleMirror)) {
                                Body body = PhysicsMath.getBody(middleMirror);
                                aj newPosition = arenaState.scratchPosition.a(LayoutConstants.arenaWidth, LayoutConstants.centerX);
                                body.a(newPosition, body.c());
                                LifeManager.getInstance();
                                if (!LifeManager.isOnStack(middleMirror)) {
                                    LifeManager.getInstance().pushLife(middleMirror);
                                    GameContext.messages.a(ArenaState.inputControllerOutMessage, ArenaState.lifeDroppedStackMessage, null);
                                }
                            }
                            break;
                        }

                    }
                }
                // The drag is always removed and pooled, even when the body was removed meanwhile.
                dragState = (DragState) this.activeTouches.b(pointer);
                dragPool.a(dragState);
            }
            return true;
        }
        return true;
    }


    @Override
    public final void onStart() {

    }

    @Override
    public final void cancel() {

    }

    @Override
    public final Object getData() {
        return null;
    }

    @Override
    public final void onEnd() {

    }

    @Override
    public final void tick() {

        // Polls every tracked pointer once per tick. A pointer whose entity body was removed is
        // dropped without returning its DragState to the pool.
        for (int pointer = 0; pointer < maxTouches; pointer++) {
            if (this.activeTouches.c(pointer)) {
                DragState dragState = (DragState) this.activeTouches.a(pointer);
                MirrorEntity entity = dragState.entity;
                if (entity.body.removed) {
                    this.activeTouches.b(pointer);
                } else {
                    moveCursor(Gdx.input.a(pointer), Gdx.input.b(pointer));
                    dragState = (DragState) this.activeTouches.a(pointer);
                    // Nothing moves until the cursor differs from the position recorded at the end
                    // of the previous move.
                    if (!cursorPosition.equals(dragState.dragPosition)) {
                        ArenaState arenaState = ArenaState.getInstance();
                        aj handlePosition = cursorPosition.c(dragState.startPosition);
                        // With movementLocked set, no body moves, but dragPosition is still
                        // updated to the cursor.
                        boolean locked = arenaState.movementLocked;
                        if (!locked) {
                            switch (entity.type) {


                                case "middleMirror": {
                                    Body body = PhysicsMath.getBody(entity.body);
                                    aj tempVector = arenaState.obtainVector();
                                    // A handle near the arenaSize point switches the middle mirror
                                    // into lift mode. The threshold is 1.5 × innerHeight, so an
                                    // innerHeight of 2 gives 3.
                                    boolean wantsLift = tempVector.a(handlePosition).b(arenaState.arenaSize).b() < (LayoutConstants.innerHeight * 1.5f);
                                    arenaState.releaseVector(tempVector);
                                    if (wantsLift) {
                                        // Close to the stack slot the mirror may move within the inner area only
                                        float halfHeight = LayoutConstants.innerHeight / 3f;
                                        // Margin is innerHeight / 3. With innerHeight 3, innerLeft
                                        // 0 and innerRight 10, the limits are 1 and 9.
                                        float newX = ac.a(handlePosition.e, LayoutConstants.innerLeft + halfHeight, LayoutConstants.innerRight - halfHeight);
                                        float newY = ac.a(handlePosition.d, LayoutConstants.innerBottom + halfHeight, LayoutConstants.innerTop - halfHeight);
                                        // newY comes from handlePosition.d and is passed first.
                                        // newX comes from .e and is passed second, the same
                                        // pairing that isInsideBounds checks.
                                        body.a(
                                                arenaState.scratchPosition.a(newY, newX)
                                                , body.c()
                                        );
                                    } else {
                                        float newX = ac.a(handlePosition.e, LayoutConstants.anchorY, LayoutConstants.timerY);
                                        float newY = ac.a(handlePosition.d, LayoutConstants.markerMidRight, LayoutConstants.markerRight);
                                        body.a(
                                                arenaState.scratchPosition.a(newY, newX)
                                                , body.c()
                                        );
                                    }
                                    break;
                                }
                                case "rightMirror": {
                                    Body body = PhysicsMath.getBody(entity.body);
                                    // While the timer runs, both limits equal rightMirrorMin,
                                    // which pins the mirror. On the main menu the top limit drops
                                    // by chapterCount, so timerY 10 with 3 chapters gives 7.
                                    float maxY = !arenaState.rightMirrorTimer.isExpired(false) ? arenaState.rightMirrorMin : (ScreenManager.instance.currentState.equals(ScreenState.MAIN_MENU) ? LayoutConstants.timerY - LevelMenu.getInstance().chapterCount : LayoutConstants.timerY);
                                    float minY = !arenaState.rightMirrorTimer.isExpired(false) ? arenaState.rightMirrorMin : LayoutConstants.anchorY;
                                    // Only the second coordinate follows the finger. The first
                                    // stays at markerLeft.
                                    float newY = ac.a(handlePosition.e, minY, maxY);
                                    body.a(
                                            arenaState.scratchPosition.a(LayoutConstants.markerLeft, newY)
                                            , body.c()
                                    );
                                    break;
                                }
                                case "leftMirror": {
                                    Body body = PhysicsMath.getBody(entity.body);
                                    // Fixed at markerMidLeft. Both limits become leftMirrorMin
                                    // while the timer runs.
                                    float newY = ac.a(handlePosition.e, !arenaState.leftMirrorTimer.isExpired(false) ? arenaState.leftMirrorMin : LayoutConstants.anchorY, !arenaState.leftMirrorTimer.isExpired(false) ? arenaState.leftMirrorMin : LayoutConstants.timerY);
                                    body.a(
                                            arenaState.scratchPosition.a(LayoutConstants.markerMidLeft, newY)
                                            , body.c()
                                    );
                                    break;
                                }

                                case "laser": {
                                    Body body = PhysicsMath.getBody(entity.body);
                                    // Only the first coordinate follows the finger, between badgeY
                                    // and badgeX, or it is pinned at laserMin while the timer
                                    // runs. The second stays at timerX.
                                    float newX = ac.a(handlePosition.d, !arenaState.laserTimer.isExpired(false) ? arenaState.laserMin : LayoutConstants.badgeY, !arenaState.laserTimer.isExpired(false) ? arenaState.laserMin : LayoutConstants.badgeX);
                                    body.a(
                                            arenaState.scratchPosition.a(newX, LayoutConstants.timerX)
                                            , body.c()
                                    );
                                    break;
                                }
                            }
                        }
                        ((DragState) this.activeTouches.a(pointer)).dragPosition.a(cursorPosition);
                    }
                }
            }
        }

    }
}
