package com.gardaro.registry;

import com.badlogic.gdx.utils.ao;
import com.badlogic.gdx.utils.au;

/**
 * Holds objects and updates for outside use; removals is reachable only within this package.
 */
public final class Registry {
	public ao objects = new ao();
	public au updates = new au();
	au removals = new au();

	public Registry() {

	}

}
