/*
 * Holds one angular sector (start, end] in degrees and tests angles against it for the owning
 * switch.
 */
package com.gardaro.b.render;

final class AngleRange {
	final AngularSpriteSwitch owner;
	boolean wraps = false;
	float start;
	float end;

	public AngleRange(AngularSpriteSwitch owner, float start, float end) {
		super();
		this.owner = owner;
		this.start = start;
		this.end = end;
		// A start above end means the sector crosses 360, for example 315 to 45.
		if (start > end) wraps = true;

	}

	public final boolean inRange(float angle) {
		if (wraps) {
			if (start < angle && angle <= 360) return true;
			else if (0 <= angle && angle <= end) return true;
			return false;
		} else {
			if (start < angle && angle <= end) return true;
			return false;
		}

	}
}
