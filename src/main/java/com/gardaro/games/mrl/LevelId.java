/*
 * The private constructor limits instances to this class, which defines only level20 with id
 * "lvl_20".
 */
package com.gardaro.games.mrl;

public final class LevelId {
	public String id;
	public String label;

	private LevelId(String id) {
		this.id = id;
	}

	public static LevelId level20 = new LevelId("lvl_20");
}
