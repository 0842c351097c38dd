package com.gardaro.games.mrl.ui.dialog;

/**
 * Listener that is called back when the dialog ends.
 */
public interface ResultListener {
	/**
	 * Receives YES or NO. During this call the dialog is still in the stage list and showing is
	 * still true.
	 */
	void onResult(Answer buttonLabel);
}
