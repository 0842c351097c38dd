/*
 * Singleton touch handler that lets up to three fingers drag tagged physics pieces. touchDown
 * finds a touchable fixture under the finger and stores a pooled DragState keyed by pointer,
 * holding the offset from the finger to the body centre. tick, run each frame, moves each held
 * body to the cursor plus that offset, clamps it per piece type and pins it while an ArenaState
 * freeze timer runs. touchUp decides where a released middle mirror goes, moving a life between
 * the arena and the stack, then returns the DragState to the pool.
 */
package com.gardaro.games.mrl.arena;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectMap.Entries;
import com.badlogic.gdx.utils.ObjectMap.Entry;
import com.badlogic.gdx.utils.ObjectSet;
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

public final class MirrorInputController extends TouchListener implements Lifecycle {
    private static MirrorInputController instance;
    /**
     * Reset to null before each touchDown search and again once the found piece has been stored as
     * a drag.
     */
    MirrorEntity hitEntity;
    /**
     * Maps pointer index to its DragState; touchDown only ever puts pointers below maxTouches
     * here.
     */
    public ObjectMap activeTouches;
    Array dragPool;
    /**
     * Filled during touchDown's AABB query and cleared right after the search; an ObjectSet has no
     * defined order, so when several touchable fixtures overlap the touch, which one wins is not
     * fixed.
     */
    ObjectSet fixturesUnderCursor;
    Body hitBody = null;
    Vector3 touchPoint;
    Vector2 cursorPosition;
    /**
     * Pointers 0, 1 and 2 are handled; events from higher pointers are ignored but still return
     * true.
     */
    int maxTouches = 3;
    /**
     * Holds the hit body's position, then, after the subtraction in touchDown, the grab offset;
     * tick reuses it as scratch for the target position.
     */
    private Vector2 worldTouch;
    private Vector2 grabOffset;
    QueryCallback fixtureCallback;

    {
        activeTouches = new ObjectMap();
        dragPool = new Array();
        fixturesUnderCursor = new ObjectSet();
        touchPoint = new Vector3();
        cursorPosition = new Vector2();
        worldTouch = new Vector2();
        grabOffset = new Vector2();
        fixtureCallback = new FixtureCollector(this);
    }

    private MirrorInputController() {

    }

    /**
     * Unprojects screen pixels through the viewport camera into world units and leaves the result
     * in both touchPoint and cursorPosition.
     */
    private void moveCursor(int screenX, int screenY) {
        GameContext.viewport.getCamera().unproject(touchPoint.set(screenX, screenY, 0f));
        cursorPosition.set(touchPoint.x, touchPoint.y);

    }

    public static MirrorInputController getInstance() {
        if (instance == null) {
            instance = new MirrorInputController();
        }
        return instance;
    }


    /**
     * Drops only the first active drag whose piece has the given type; iteration stops right after
     * the removal, so the iterator is never advanced over the changed map.
     */
    public final void removeByType(String type) {
        Entries iterator = activeTouches.iterator();
        while (iterator.hasNext()) {
            Entry entry = iterator.next();
            DragState dragState = (DragState) entry.value;
            if (dragState.entity.type.equals(type)) {
                activeTouches.remove(entry.key);
                break;
            }
        }
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (pointer < maxTouches) {
            moveCursor(screenX, screenY);
            float halfWidth = 0.3f;
            float halfHeight = 0.3f;

            // Queries a square 0.6 world units per side, centred on the touch point, and every
            // overlapping fixture lands in fixturesUnderCursor.
            GameContext.physicsWorld.getWorld().QueryAABB(fixtureCallback, touchPoint.x - halfWidth, touchPoint.y - halfHeight, touchPoint.x + halfWidth, touchPoint.y + halfHeight);

            hitEntity = null;
            for (Fixture fixture : (Iterable<Fixture>) fixturesUnderCursor) {
                // Fixture user data must be an Agent or null or the cast throws; the piece's type
                // is the value of its touchable tag.
                Agent agent = (Agent) fixture.getUserData();
                if (agent != null && agent.hasProperty(EntityTags.touchableTag)) {
                    hitBody = fixture.getBody();
                    hitEntity = new MirrorEntity(agent.world, (String) agent.getProperty(EntityTags.touchableTag));
                    worldTouch.set(hitBody.getPosition());
                    // Offset from the finger to the body centre: a body at (5, 3) touched at (4.8,
                    // 3.1) gives (0.2, -0.1), which tick adds back to the cursor so the piece does
                    // not jump onto the finger.
                    grabOffset.set(worldTouch.sub(touchPoint.x, touchPoint.y));
                    break;
                }
            }
            // Cleared on every handled touch so fixtures from this query never carry over into the
            // next one.
            fixturesUnderCursor.clear();
            // Pieces whose entity is already removed are not picked up; a new touchDown on a
            // pointer that already has a drag replaces it in the map.
            if (hitEntity != null && !hitEntity.body.removed) {

                ArenaState.getInstance();
                ArenaState.classifyEntity(hitEntity);
                activeTouches.put(pointer, obtainDrag(hitEntity, grabOffset));
                hitEntity = null;

            }


            return true;
        }
        return true;


    }

    /**
     * A reused record keeps the dragPosition of its last drag, so tick's first comparison is
     * against that old point; startPosition is copied, so later writes to grabOffset don't reach
     * it.
     */
    private DragState obtainDrag(MirrorEntity entity, Vector2 startPosition) {
        if (dragPool.size == 0) {
            return new DragState(this, entity, startPosition);
        }
        DragState dragState = (DragState) dragPool.pop();
        dragState.entity = entity;
        dragState.startPosition.set(startPosition);
        return dragState;
    }


    @Override
    public final boolean isBlocking() {
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (pointer < maxTouches) {
            if (this.activeTouches.containsKey(pointer)) {
                DragState dragState = (DragState) this.activeTouches.get(pointer);
                MirrorEntity entity = dragState.entity;
                // Only a middle mirror gets release handling, and other piece types just stop
                // being dragged; a removed entity skips this, but its drag is still ended below.
                if (!entity.body.removed) {
                    ArenaState arenaState = ArenaState.getInstance();
                    switch (entity.type) {
                        case "middleMirror": {
                            Entity middleMirror = entity.body;
                            // A mirror dropped inside the playing area while still counted on the
                            // stack is taken off it: the life is prepared, the count drops by one,
                            // the display refreshes and a lifeDroppedArena message is sent. The
                            // break leaves the switch, so the out-of-bounds branch is skipped.
                            if (arenaState.isInsideBounds(middleMirror)) {
                                LifeManager.getInstance();
                                if (LifeManager.isOnStack(middleMirror)) {
                                    LifeManager lifeManager = LifeManager.getInstance();
                                    lifeManager.log.debug("Removing life . Current " + lifeManager.stackCount);
                                    LifeManager.prepareLife(middleMirror);
                                    lifeManager.playSocketSound();
                                    lifeManager.stackCount--;
                                    lifeManager.log.debug("Removed life . New " + lifeManager.stackCount);
                                    lifeManager.updateDisplay();
                                    GameContext.messages.send(ArenaState.inputControllerOutMessage, ArenaState.lifeDroppedArenaMessage, null);
                                    break;
                                }

                            }
                            // Dropped outside the playing area, the mirror snaps back to the stack
                            // slot and, if not already on the stack, is pushed as a life with a
                            // lifeDroppedStack message; inside bounds and off the stack, nothing
                            // happens.
                            if (!arenaState.isInsideBounds(middleMirror)) {
                                Body body = PhysicsMath.getBody(middleMirror);
                                Vector2 newPosition = arenaState.scratchPosition.set(LayoutConstants.centerY, LayoutConstants.centerX);
                                body.setTransform(newPosition, body.getAngle());
                                LifeManager.getInstance();
                                if (!LifeManager.isOnStack(middleMirror)) {
                                    LifeManager.getInstance().pushLife(middleMirror);
                                    GameContext.messages.send(ArenaState.inputControllerOutMessage, ArenaState.lifeDroppedStackMessage, null);
                                }
                            }
                            break;
                        }

                    }
                }
                // Ends this pointer's drag in every case, including a removed entity, and recycles
                // the DragState.
                dragState = (DragState) this.activeTouches.remove(pointer);
                dragPool.add(dragState);
            }
            return true;
        }
        return true;
    }


    @Override
    public final void onEnd() {

    }

    @Override
    public final void cancel() {

    }

    /**
     * The controller takes input for as long as the game runs.
     */
    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object getPayload() {
        return null;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void tick() {

        // Reads each held pointer's live position from Gdx.input every frame, so a drag follows
        // the finger without relying on drag events.
        for (int pointer = 0; pointer < maxTouches; pointer++) {
            if (this.activeTouches.containsKey(pointer)) {
                DragState dragState = (DragState) this.activeTouches.get(pointer);
                MirrorEntity entity = dragState.entity;
                // A piece removed while held ends its drag here, so this branch makes no
                // setTransform call on a removed body.
                if (entity.body.removed) {
                    this.activeTouches.remove(pointer);
                } else {
                    moveCursor(Gdx.input.getX(pointer), Gdx.input.getY(pointer));
                    dragState = (DragState) this.activeTouches.get(pointer);
                    // Skips the frame when the finger has not moved since the last recorded drag
                    // position.
                    if (!cursorPosition.equals(dragState.dragPosition)) {
                        ArenaState arenaState = ArenaState.getInstance();
                        // Target centre for the piece is the cursor plus the offset stored at
                        // touchDown; for example, cursor (6, 4) with offset (0.2, -0.1) gives
                        // (6.2, 3.9).
                        Vector2 handlePosition = worldTouch.set(cursorPosition).add(dragState.startPosition);
                        boolean locked = arenaState.movementLocked;
                        if (!locked) {
                            switch (entity.type) {


                                case "middleMirror": {
                                    Body body = PhysicsMath.getBody(entity.body);
                                    Vector2 tempVector = arenaState.obtainVector();
                                    // Measures from the target to arenaSize, the same point
                                    // touchUp snaps a stack mirror to; within 1.5 times
                                    // innerHeight the mirror leaves the playing-area limits and
                                    // follows the inner-area limits instead.
                                    boolean wantsLift = tempVector.set(handlePosition).sub(arenaState.arenaSize).len() < (LayoutConstants.innerHeight * 1.5f);
                                    arenaState.releaseVector(tempVector);
                                    if (wantsLift) {
                                        // Close to the stack slot the mirror may move within the inner area only
                                        float halfHeight = LayoutConstants.innerHeight / 3f;
                                        // The body's x becomes the target x clamped between
                                        // innerBottom and innerTop, and its y becomes the target y
                                        // clamped between innerLeft and innerRight, each limit
                                        // pulled in by a third of innerHeight.
                                        float newX = MathUtils.clamp(handlePosition.y, LayoutConstants.innerLeft + halfHeight, LayoutConstants.innerRight - halfHeight);
                                        float newY = MathUtils.clamp(handlePosition.x, LayoutConstants.innerBottom + halfHeight, LayoutConstants.innerTop - halfHeight);
                                        body.setTransform(
                                                arenaState.scratchPosition.set(newY, newX)
                                                , body.getAngle()
                                        );
                                    } else {
                                        // These limits are exactly the rectangle that
                                        // isInsideBounds tests, so a mirror last moved on this
                                        // branch is inside bounds when released, and touchUp then
                                        // takes it off the stack if it is there.
                                        float newX = MathUtils.clamp(handlePosition.y, LayoutConstants.markerY, LayoutConstants.timerY);
                                        float newY = MathUtils.clamp(handlePosition.x, LayoutConstants.markerMidRight, LayoutConstants.markerRight);
                                        body.setTransform(
                                                arenaState.scratchPosition.set(newY, newX)
                                                , body.getAngle()
                                        );
                                    }
                                    break;
                                }
                                case "rightMirror": {
                                    Body body = PhysicsMath.getBody(entity.body);
                                    // The right mirror moves only vertically, at x equal to
                                    // markerLeft. While its timer runs, both limits equal
                                    // rightMirrorMin; otherwise y runs from markerY to timerY,
                                    // with the top lowered by LevelMenu's chapterCount while the
                                    // main menu shows. For example, a timerY of 10 with 3 chapters
                                    // caps y at 7.
                                    float maxY = !arenaState.rightMirrorTimer.isExpired(false) ? arenaState.rightMirrorMin : (ScreenManager.instance.currentState.equals(ScreenState.MAIN_MENU) ? LayoutConstants.timerY - LevelMenu.getInstance().chapterCount : LayoutConstants.timerY);
                                    float minY = !arenaState.rightMirrorTimer.isExpired(false) ? arenaState.rightMirrorMin : LayoutConstants.markerY;
                                    float newY = MathUtils.clamp(handlePosition.y, minY, maxY);
                                    body.setTransform(
                                            arenaState.scratchPosition.set(LayoutConstants.markerLeft, newY)
                                            , body.getAngle()
                                    );
                                    break;
                                }
                                case "leftMirror": {
                                    Body body = PhysicsMath.getBody(entity.body);
                                    // Works like the right mirror but at x equal to markerMidLeft
                                    // and with no main-menu limit; equal bounds pin y to
                                    // leftMirrorMin while its timer runs.
                                    float newY = MathUtils.clamp(handlePosition.y, !arenaState.leftMirrorTimer.isExpired(false) ? arenaState.leftMirrorMin : LayoutConstants.markerY, !arenaState.leftMirrorTimer.isExpired(false) ? arenaState.leftMirrorMin : LayoutConstants.timerY);
                                    body.setTransform(
                                            arenaState.scratchPosition.set(LayoutConstants.markerMidLeft, newY)
                                            , body.getAngle()
                                    );
                                    break;
                                }

                                case "laser": {
                                    Body body = PhysicsMath.getBody(entity.body);
                                    // The laser moves only horizontally, at y equal to timerX,
                                    // with x between badgeY and badgeX, or it is pinned to
                                    // laserMin while laserTimer runs.
                                    float newX = MathUtils.clamp(handlePosition.x, !arenaState.laserTimer.isExpired(false) ? arenaState.laserMin : LayoutConstants.badgeY, !arenaState.laserTimer.isExpired(false) ? arenaState.laserMin : LayoutConstants.badgeX);
                                    body.setTransform(
                                            arenaState.scratchPosition.set(newX, LayoutConstants.timerX)
                                            , body.getAngle()
                                    );
                                    break;
                                }
                            }
                        }
                        // While a freeze pins a piece its drag position is not kept, so once the
                        // freeze ends the piece catches up with a finger that is held still.
                        if (locked || (arenaState.leftMirrorTimer.isExpired(false) && arenaState.rightMirrorTimer.isExpired(false) && arenaState.laserTimer.isExpired(false)))
                        ((DragState) this.activeTouches.get(pointer)).dragPosition.set(cursorPosition);
                    }
                }
            }
        }

    }
}
