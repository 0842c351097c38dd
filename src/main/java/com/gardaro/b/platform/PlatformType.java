package com.gardaro.b.platform;

/**
 * The two kinds of platform a PlatformInfo can report.
 */
public enum PlatformType {
	DESK_TOP,
	ANDROID;
}
