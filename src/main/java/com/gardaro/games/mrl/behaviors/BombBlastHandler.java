/*
 * Per-entity reaction settings for BombBlast: whether the agent breaks, stops the beam or triggers
 * a Health update. It also holds the detonation state that BombBlast sets and
 * BombDetonationListener clears.
 */
package com.gardaro.games.mrl.behaviors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.gardaro.agent.Behavior;

public final class BombBlastHandler extends Behavior {

    public static String componentKey = "BombBlastHandler";
    /**
     * The same key, as the wall prefabs name it.
     */
    public static String BOMB_BLAST_RESPONSE = componentKey;

    public boolean breakable = true;
    public boolean blocksBeam = false;
    public boolean triggersSensor = false;
    /**
     * Body type before the first detonation; null until then, and BombDetonationListener restores
     * it when set.
     */
    BodyDef.BodyType bombBody;
    boolean detonated = false;
    Vector2 position = new Vector2();
    BombCallback health = new BombCallback(this);

    public BombBlastHandler() {

    }

    public BombBlastHandler(boolean blocksBeam, boolean triggersSensor, boolean breakable) {
        this.blocksBeam = blocksBeam;
        this.triggersSensor = triggersSensor;
        this.breakable = breakable;
    }

    @Override
    public final void update() {

    }

    @Override
    public final boolean isDone() {
        return false;
    }

    @Override
    public final Object copy() {
        // Copies carry only the three settings, so a copy starts undetonated with no saved body
        // type.
        return new BombBlastHandler(blocksBeam, triggersSensor, breakable);
    }


}
