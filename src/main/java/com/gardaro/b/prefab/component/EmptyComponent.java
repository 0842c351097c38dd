package com.gardaro.b.prefab.component;

import com.gardaro.core.prefab.Message;

public final class EmptyComponent extends ComponentBase {
	@Override
	public final void update() {

	}

	@Override
	public final void handle(Message message) {

	}

	/**
	 * Holds no state, so it returns itself as its copy.
	 */
	@Override
	public final Object copy() {
		return this;
	}
}
