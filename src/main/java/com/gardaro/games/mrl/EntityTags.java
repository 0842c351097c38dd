/*
 * String tags that mark entities, kept as static mutable fields.
 */
package com.gardaro.games.mrl;

public final class EntityTags {
	public static String touchableTag = "touchable";
	public static String buttonboxTag = "buttonbox";
	public static String freezeBlockTag = "freeze_block_type";
}
