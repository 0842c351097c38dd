/*
 * Four font size name keys and the path to a TrueType font file.
 */
package com.gardaro.games.mrl;

public final class FontNames {
	public static String sizeTiny = "Tiny";
	public static String sizeLarge = "Large";
	public static String sizeMedium = "Medium";
	public static String sizeSmall = "Small";
	public static String fontPath = "data/fonts/contf.ttf";
}
