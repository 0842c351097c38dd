package com.gardaro.games.mrl.effects;

/**
 * Whether a HealthComponent counts. ON counts each hit and lets a trigger kill; OFF ignores hits
 * and triggers alike, so the entity cannot be destroyed through its health.
 */
public enum HealthState {
	ON {
		@Override
		public void apply(HealthComponent health) {
			// The counter a trigger filled stays full.
		}

		@Override
		public void update(HealthComponent health) {
			health.counter++;
		}
	},
	OFF {
		@Override
		public void apply(HealthComponent health) {
			// Health is off, so a trigger leaves nothing counted.
			health.counter = 0;
		}

		@Override
		public void update(HealthComponent health) {
		}
	};

	/**
	 * A trigger: HealthComponent.update calls this after filling the counter to the threshold.
	 */
	public abstract void apply(HealthComponent health);

	/**
	 * One hit of the beam: HealthDamageComponent calls this before checking isFull.
	 */
	public abstract void update(HealthComponent health);
}
