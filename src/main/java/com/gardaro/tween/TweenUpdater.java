/*
 * Runs as a Lifecycle task that advances a TweenManager by the game time step on every tick.
 * isDone always returns false. The start, end and cancel hooks do nothing.
 */
package com.gardaro.tween;

import aurelienribon.tweenengine.TweenManager;

import com.gardaro.core.GameContext;
import com.gardaro.lifecycle.Lifecycle;

public final class TweenUpdater implements Lifecycle {

    /**
     * This default manager is replaced by the constructor argument.
     */
    private TweenManager manager = new TweenManager();

    public TweenUpdater(TweenManager tweenManager) {
        this.manager = tweenManager;
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void tick() {
        manager.update((float) GameContext.time.getStep());
    }

    @Override
    public void onStart() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public Object getPayload() {
        return null;
    }
}
