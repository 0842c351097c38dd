/*
 * Ignores updates and messages; copy returns this same instance, so every copy shares one object
 * and one owner field.
 */
package com.gardaro.b.prefab.component;

import com.gardaro.b.prefab.PrefabModel;

public final class EmptyComponent extends ComponentBase {
	@Override
	public final void update() {

	}

	@Override
	public final void handle(PrefabModel message) {

	}

	@Override
	public final Object copy() {
		return this;
	}
}
