/*
 * A plain holder of dialog text and placement values, with no logic or defaults.
 */
package com.gardaro.games.mrl.ui.dialog;

/**
 * Options for a dialog
 *
 */
public final class DialogOptions {
	public String title;
	public String body;
	public String label;
	public float left;
	public float top;
	public float width;
	public float height;
}
