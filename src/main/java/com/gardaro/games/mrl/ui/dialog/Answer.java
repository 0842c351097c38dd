package com.gardaro.games.mrl.ui.dialog;

/**
 * Button values for dialog answers
 *
 */
public enum Answer {
	/**
	 * A dialog resolves to one of these two values only, and there is no cancel value.
	 */
	YES,
	NO
}
