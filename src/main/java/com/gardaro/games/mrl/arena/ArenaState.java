package com.gardaro.games.mrl.arena;

import com.badlogic.gdx.math.aj;
import com.gardaro.core.Entity;
import com.gardaro.agent.Timer;
import com.gardaro.physics2.PhysicsMath;
import com.gardaro.games.mrl.models.LayoutConstants;

/**
 * One shared arena state. getInstance creates it on the first call, and every caller gets the same
 * object, including its timers and scratch vectors.
 */
public final class ArenaState {
    private static ArenaState instance;
    /**
     * The controller sends these on touch up, with inputControllerOutMessage first and one of the
     * "Life dropped" texts second.
     */
    public static String lifeDroppedStackMessage = "Life dropped in stack";
    public static String inputControllerOutMessage = "InputControllerOut";
    public static String lifeDroppedArenaMessage = "Life droppped in arena";

    public float rightMirrorMin;
    public float leftMirrorMin;

    public float laserMin;

    /**
     * Scratch target passed to body.a on every move. It is overwritten each time, so never keep a
     * reference to it.
     */
    aj scratchPosition = new aj();

    aj arenaSize = new aj(LayoutConstants.arenaWidth, LayoutConstants.centerX);

    public boolean movementLocked = false;


    public Timer rightMirrorTimer;
    public Timer leftMirrorTimer;
    public Timer laserTimer;
    com.badlogic.gdx.utils.a_2 vectorPool;

    private ArenaState() {
        vectorPool = new com.badlogic.gdx.utils.a_2();
        rightMirrorTimer = new Timer();
        leftMirrorTimer = new Timer();
        laserTimer = new Timer();
        // Each timer is advanced by its full duration at creation. tick pins a mirror or the laser
        // to its *Min value only while isExpired(false) is false.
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


    final aj obtainVector() {
        return vectorPool.b > 0 ? ((aj) vectorPool.a()).a(0.0f, 0.0f) : new aj();
    }


    final void releaseVector(aj aj1) {
        vectorPool.a(aj1);
    }

    /**
     * Positions on the edges count as inside. The pooled vector is released before returning, so
     * only the boolean leaves this method.
     */
    final boolean isInsideBounds(Entity entity) {
        aj position = PhysicsMath.getPosition(entity, obtainVector());
        boolean inside = position.d >= LayoutConstants.markerMidRight
                && position.d <= LayoutConstants.markerRight
                && position.e >= LayoutConstants.anchorY
                && position.e <= LayoutConstants.timerY;
        releaseVector(position);
        return inside;
    }


}
