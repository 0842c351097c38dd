/*
 * Handles the exit dialog's "Yes" button: it saves the game, stops the score manager, finishes the
 * launcher and ends the process.
 */
package com.gardaro.games.mrl.android;

import android.content.DialogInterface;

import com.gardaro.core.GameContext;
import com.gardaro.games.mrl.models.SaveManager;

final class ConfirmExitListener implements DialogInterface.OnClickListener {
    final AndroidLauncher launcher;

    ConfirmExitListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SaveManager.saveGame();
        GameContext.scoreManager.stop();
        this.launcher.finish();
        System.exit(0);
    }
}
