package com.gardaro.games.mrl.effects;

import com.badlogic.gdx.utils.Array;
import com.gardaro.agent.Behavior;
import com.gardaro.games.mrl.models.Counter;

/**
 * Holds the health state. When it is full, it notifies listeners once per life.
 */
public final class HealthComponent extends Behavior {

	public HealthState state = HealthState.ON;
	public Array<HealthObserver> listeners = new Array<>();

	/**
	 * The no-arg constructor keeps this fresh Counter. The other constructor replaces it.
	 */
	Counter threshold = new Counter();
	public int counter = 0;

	public boolean dead = false;

	public HealthComponent(Counter counter) {
		this.threshold = counter;
	}

	public HealthComponent() {
	}

	@Override
	public final void tick() {
		// Health changes only on a hit (state.update) or a trigger (update), never per frame.
	}

	@Override
	public final boolean isDone() {
		return false;
	}

	@Override
	public final Object copy() {
		// The copy shares the same threshold Counter object. Listeners, counter and dead start
		// fresh.
		HealthComponent health = new HealthComponent();
		health.threshold = this.threshold;
		return health;
	}

	public final void update() {
		// A trigger fills counter from the threshold, even on a removed entity.
		counter = threshold.count;

		if (!world.removed) {
			// On a removed entity, neither the state nor the trigger runs.
			state.apply(this);
			// dead latches, so observers get onTriggered only once until HealthResetAction clears
			// it.
			if (isFull() && !dead) {
				for (HealthObserver observer : listeners) {
					observer.onTriggered();
				}
				dead = true;
			}
		}
	}

	/**
	 * Full when counter has reached the threshold. For example, counter 5 with threshold.count 5
	 * is true.
	 */
	public final boolean isFull() {
		return counter >= threshold.count;
	}
}
