/*
 * Callback that SignInDialog.close calls last, after removing the dialog and resuming the clock.
 */
package com.gardaro.games.mrl.menu;

public interface HideListener {
    void onHide();
}
