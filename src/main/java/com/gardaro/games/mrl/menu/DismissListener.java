/*
 * Callback that UnlockDialog.hide calls after removing the dialog and resuming the clock.
 */
package com.gardaro.games.mrl.menu;

public interface DismissListener {
    void onDismiss();
}
