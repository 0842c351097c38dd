package com.gardaro.b.k.colour;

/**
 * One-method interface; each implementer decides what paint does.
 */
public interface Paintable {
	void paint();
}
