package com.gardaro.b.k.colour;

/**
 * Paintable whose paint does nothing, usable wherever a Paintable is required.
 */
public final class NoOpPaintable implements Paintable {
	@Override
	public final void paint() {

	}
}
