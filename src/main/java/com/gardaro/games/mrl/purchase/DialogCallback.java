/*
 * Implemented by whatever a MessageDialog must notify once its Continue button dismisses it.
 */
package com.gardaro.games.mrl.purchase;

public interface DialogCallback {
    void onClosed();
}
