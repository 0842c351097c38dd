/*
 * Clears sourceSide on the LightningCaster under "dbhs" on every update and on each signal, so a
 * side set on the caster lasts only until this component next runs.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public final class ResetLightningAction extends ComponentBase {
	public ResetLightningAction() {
	}

	@Override
	public final void update() {
		LightningCaster caster = (LightningCaster) owner.agent.findBehavior("dbhs");
		caster.sourceSide = null;
	}

	@Override
	public final void handle(PrefabModel signal) {
		LightningCaster caster = (LightningCaster) owner.agent.findBehavior("dbhs");
		caster.sourceSide = null;
	}

	@Override
	public final Object copy() {
		return new ResetLightningAction();
	}
}
