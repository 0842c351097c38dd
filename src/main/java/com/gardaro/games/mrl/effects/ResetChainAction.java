/*
 * Signal handler that re-arms the ChainKillBehaviour stored under "dbhs" by clearing its triggered
 * flag, which lets it report a destroyed block again.
 */
package com.gardaro.games.mrl.effects;

import com.gardaro.b.prefab.PrefabModel;
import com.gardaro.b.prefab.component.ComponentBase;

public final class ResetChainAction extends ComponentBase {
	public ResetChainAction() {
	}

	@Override
	public final void update() {

	}

	@Override
	public final void handle(PrefabModel signal) {
		ChainKillBehaviour chainKill = (ChainKillBehaviour) owner.agent.findBehavior("dbhs");
		chainKill.triggered = false;
	}

	@Override
	public final Object copy() {
		return new ResetChainAction();
	}
}
