package com.gardaro.b.render;

/**
 * Adds the grid counts that TextureSplitLoader divides the texture width and height by.
 */
public final class TiledLoadSpec extends LoadSpec {
	public int columns;
	public int rows;
}
