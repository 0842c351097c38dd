/*
 * One-shot reaction that tells the level context's target a block was destroyed, either on a
 * trigger or on a hit by a NORMAL beam.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.agent.Behavior;
import com.gardaro.games.mrl.prefabs.BeamType;

public final class ChainKillBehaviour extends OneShotBehaviour {

	@Override
	protected final void applyHit(int damage, BeamType beamType) {
		// Other beam types skip the report, but OneShotBehaviour.onHit still records the part and
		// destroys the entity.
		if (beamType.equals(BeamType.NORMAL)){
			level.context.target.onBlockDestroyed(world);
		}
	}

	@Override
	protected final void onTrigger() {
		level.context.target.onBlockDestroyed(world);
	}

	@Override
	public final Behavior create() {
		return new ChainKillBehaviour();
	}

	@Override
	public final Object copy() {
		return new ChainKillBehaviour();
	}
}
