package com.gardaro.b.platform;

/**
 * Holds the platform type, while subclasses supply the width, height and name that size the
 * default render cameras.
 */
public abstract class PlatformInfo {
	public PlatformType type;

	public PlatformInfo(PlatformType type) {
		this.type = type;
	}

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract String getName();
}
