/*
 * Handles the exit dialog's "No" button by resuming the game lifecycle that the launcher paused
 * before showing the dialog.
 */
package com.gardaro.games.mrl.android;

import android.content.DialogInterface;

import com.gardaro.core.GameContext;

final class CancelExitListener implements DialogInterface.OnClickListener {
    final AndroidLauncher launcher;

    CancelExitListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GameContext.lifecycle.resume();
    }
}
