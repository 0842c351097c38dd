/*
 * Behavior that records the elapsed time on its first update and calls destroy on its world once
 * more than the interval has passed since then.
 */
package com.gardaro.effects;

import com.gardaro.core.GameContext;
import com.gardaro.agent.Behavior;

/**
 * Expires the world once the interval has passed since the first run.
 */
public class IntervalTimer extends Behavior {
    protected float interval;
    /**
     * A value of -1 means no start time has been taken yet; reset restores it, so timing restarts
     * on the next update.
     */
    protected double lastTime = -1f;

    @Override
    public final void update() {

        if (lastTime == -1f) {
            lastTime = GameContext.time.getElapsed();
        }
        // The comparison is strict: with start 10 and interval 3, elapsed 13 does not destroy, but
        // 13.1 does.
        if (GameContext.time.getElapsed() - interval > lastTime) {
            world.destroy();
        }
    }

    public final void setInterval(float interval) {
        this.interval = interval;
    }

    @Override
    public final boolean isComposite() {
        return false;
    }

    @Override
    public final Object copy() {
        IntervalTimer t = new IntervalTimer();
        t.interval = this.interval;
        return t;
    }

    public final void reset() {
        this.lastTime = -1f;
    }
}
