/*
 * Singleton arena state that the touch controller reads while dragging pieces. It holds freeze
 * timers and the values that pieces are pinned to while frozen, a movement lock and a shared
 * scratch vector. It also keeps a small Vector2 pool and the rectangle test that decides whether a
 * mirror lies in the playing area.
 */
package com.gardaro.games.mrl.arena;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.gardaro.core.Entity;
import com.gardaro.agent.Timer;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.models.LayoutConstants;

public final class ArenaState {
    private static ArenaState instance;
    public static String lifeDroppedStackMessage = "Life dropped in stack";
    public static String inputControllerOutMessage = "InputControllerOut";
    public static String lifeDroppedArenaMessage = "Life droppped in arena";

    /**
     * While rightMirrorTimer, leftMirrorTimer or laserTimer is not expired, tick uses the matching
     * value as both clamp limits, so that piece stays pinned to it.
     */
    public float rightMirrorMin;
    public float leftMirrorMin;

    public float laserMin;

    Vector2 scratchPosition = new Vector2();

    /**
     * This is the point touchUp snaps a stack mirror to, built from centerY then centerX; tick
     * measures the lift distance from it.
     */
    Vector2 arenaSize = new Vector2(LayoutConstants.centerY, LayoutConstants.centerX);

    /**
     * When true, tick moves no piece but still records the cursor as each drag position.
     */
    public boolean movementLocked = false;


    public Timer rightMirrorTimer;
    public Timer leftMirrorTimer;
    public Timer laserTimer;
    Array vectorPool;

    private ArenaState() {
        vectorPool = new Array();
        rightMirrorTimer = new Timer();
        leftMirrorTimer = new Timer();
        laserTimer = new Timer();
        rightMirrorTimer.advance(rightMirrorTimer.duration);
        leftMirrorTimer.advance(leftMirrorTimer.duration);
        laserTimer.advance(laserTimer.duration);

    }

    public static void classifyEntity(MirrorEntity entity) {
        switch (entity.type){
            case "rightMirror": {

                break;
            }
            case "middleMirror": {

                break;
            }
            case "laser": {

                break;
            }
            case "leftMirror": {

                break;
            }

        }
    }

    public static ArenaState getInstance() {
        if (instance == null) {
            instance = new ArenaState();
        }
        return instance;
    }


    /**
     * Pops a pooled vector and zeroes it, or allocates one when the pool is empty; hand it back
     * with releaseVector once done.
     */
    final Vector2 obtainVector() {
        return vectorPool.size > 0 ? ((Vector2) vectorPool.pop()).set(0.0f, 0.0f) : new Vector2();
    }


    final void releaseVector(Vector2 aj1) {
        vectorPool.add(aj1);
    }

    /**
     * Edges count as inside, so a mirror at exactly x equal to markerRight passes.
     */
    final boolean isInsideBounds(Entity entity) {
        Vector2 position = PhysicsMath.getPosition(entity, obtainVector());
        boolean inside = position.x >= LayoutConstants.markerMidRight
                && position.x <= LayoutConstants.markerRight
                && position.y >= LayoutConstants.markerY
                && position.y <= LayoutConstants.timerY;
        releaseVector(position);
        return inside;
    }


}
